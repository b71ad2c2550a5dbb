/*
 * Reads the DateTime selection a time dialog stored in its argument Bundle under one fixed key.
 */
package com.garlato.navitia.sdk.engine.design.component;

import android.os.Bundle;

import java.io.Serializable;

import org.joda.time.DateTime;

public final class TimeDialogArguments {

  private static final String ARG_TIME_DIALOG_SELECTION = "timeDialog:arg:selection";


  public static Serializable getTimeDialogSelection(Bundle args) {
    // This class-checked getSerializable overload exists only from Android API 33.
    return args.getSerializable(ARG_TIME_DIALOG_SELECTION, DateTime.class);
  }

}
