/*
 * Converts each page of a Room query into LocalVehicle objects for a limit/offset paged source.
 * The Room LimitOffsetDataSource superclass runs the query with LIMIT and OFFSET for each page and
 * passes the resulting Cursor to convertRows. convertRows looks up every column index by name
 * once, then reads each row into the twelve LocalVehicle constructor arguments. Nullable columns
 * become null, and integer flag columns become booleans by comparing them with zero.
 */
package group.flowbird.mpp.db.dao;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.paging.LimitOffsetDataSource;
import androidx.room.util.CursorUtil;

import group.flowbird.mpp.model.pojo.vehicle.LocalVehicle;

import java.util.ArrayList;
import java.util.List;

final class LocalVehicleDataSource extends LimitOffsetDataSource<LocalVehicle> {
  LocalVehicleDataSource(RoomDatabase db, RoomSQLiteQuery query,
      String... tables) {
    // The false argument runs the count and page queries outside a transaction. The true argument
    // registers the invalidation observer at once, so writes to the listed tables invalidate this
    // source.
    super(db, query, false, true, tables);
  }

  @Override
  @NonNull
  protected final List<LocalVehicle> convertRows(@NonNull final Cursor cursor) {
    // Indexes are resolved once per page, not once per row. getColumnIndexOrThrow throws if the
    // query omits any of these twelve columns, so every SELECT feeding this source must return
    // them all.
    final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(cursor, "order");
    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
    final int _cursorIndexOfLabel = CursorUtil.getColumnIndexOrThrow(cursor, "label");
    final int _cursorIndexOfPlate = CursorUtil.getColumnIndexOrThrow(cursor, "plate");
    final int _cursorIndexOfCountryPlate = CursorUtil.getColumnIndexOrThrow(cursor, "countryPlate");
    final int _cursorIndexOfRegionPlate = CursorUtil.getColumnIndexOrThrow(cursor, "regionPlate");
    final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(cursor, "category");
    final int _cursorIndexOfIsDefault = CursorUtil.getColumnIndexOrThrow(cursor, "isDefault");
    final int _cursorIndexOfIsFavorite = CursorUtil.getColumnIndexOrThrow(cursor, "isFavorite");
    final int _cursorIndexOfIsExternalTicketNotification = CursorUtil.getColumnIndexOrThrow(cursor, "isExternalTicketNotification");
    final int _cursorIndexOfIsFleetVehicle = CursorUtil.getColumnIndexOrThrow(cursor, "isFleetVehicle");
    final int _cursorIndexOfIsLPREnabled = CursorUtil.getColumnIndexOrThrow(cursor, "isLPREnabled");
    // The list is sized to the page's row count; an empty cursor gives an empty list, never null.
    final List<LocalVehicle> _result = new ArrayList<LocalVehicle>(cursor.getCount());
    while (cursor.moveToNext()) {
      final LocalVehicle _item;
      final Integer _tmpOrder;
      // order is nullable and stays null for a NULL cell, where getInt alone would give 0.
      if (cursor.isNull(_cursorIndexOfOrder)) {
        _tmpOrder = null;
      } else {
        _tmpOrder = cursor.getInt(_cursorIndexOfOrder);
      }
      final int _tmpId;
      // id is read without a null check, so a NULL id would arrive as 0.
      _tmpId = cursor.getInt(_cursorIndexOfId);
      final String _tmpLabel;
      if (cursor.isNull(_cursorIndexOfLabel)) {
        _tmpLabel = null;
      } else {
        _tmpLabel = cursor.getString(_cursorIndexOfLabel);
      }
      final String _tmpPlate;
      if (cursor.isNull(_cursorIndexOfPlate)) {
        _tmpPlate = null;
      } else {
        _tmpPlate = cursor.getString(_cursorIndexOfPlate);
      }
      final String _tmpCountryPlate;
      if (cursor.isNull(_cursorIndexOfCountryPlate)) {
        _tmpCountryPlate = null;
      } else {
        _tmpCountryPlate = cursor.getString(_cursorIndexOfCountryPlate);
      }
      final String _tmpRegionPlate;
      if (cursor.isNull(_cursorIndexOfRegionPlate)) {
        _tmpRegionPlate = null;
      } else {
        _tmpRegionPlate = cursor.getString(_cursorIndexOfRegionPlate);
      }
      final String _tmpCategory;
      if (cursor.isNull(_cursorIndexOfCategory)) {
        _tmpCategory = null;
      } else {
        _tmpCategory = cursor.getString(_cursorIndexOfCategory);
      }
      // isDefault, isFavorite, isExternalTicketNotification and isLPREnabled are plain booleans.
      // Any non-zero value, for example 2, reads as true, and a NULL cell reads as 0 and so as
      // false.
      final boolean _tmpIsDefault;
      final int _tmp;
      _tmp = cursor.getInt(_cursorIndexOfIsDefault);
      _tmpIsDefault = _tmp != 0;
      final boolean _tmpIsFavorite;
      final int _tmp_1;
      _tmp_1 = cursor.getInt(_cursorIndexOfIsFavorite);
      _tmpIsFavorite = _tmp_1 != 0;
      final boolean _tmpIsExternalTicketNotification;
      final int _tmp_2;
      _tmp_2 = cursor.getInt(_cursorIndexOfIsExternalTicketNotification);
      _tmpIsExternalTicketNotification = _tmp_2 != 0;
      final Boolean _tmpIsFleetVehicle;
      final Integer _tmp_3;
      // isFleetVehicle is the only nullable flag and has three states: NULL gives null, 0 gives
      // false and 1 gives true.
      if (cursor.isNull(_cursorIndexOfIsFleetVehicle)) {
        _tmp_3 = null;
      } else {
        _tmp_3 = cursor.getInt(_cursorIndexOfIsFleetVehicle);
      }
      if (_tmp_3 == null) {
        _tmpIsFleetVehicle = null;
      } else {
        _tmpIsFleetVehicle = _tmp_3 != 0;
      }
      final boolean _tmpIsLPREnabled;
      final int _tmp_4;
      _tmp_4 = cursor.getInt(_cursorIndexOfIsLPREnabled);
      _tmpIsLPREnabled = _tmp_4 != 0;
      // The argument order must match the LocalVehicle constructor. Five adjacent Strings and
      // three adjacent booleans mean a swapped pair would still compile and silently mix up the
      // fields.
      _item = new LocalVehicle(_tmpOrder,_tmpId,_tmpLabel,_tmpPlate,_tmpCountryPlate,_tmpRegionPlate,_tmpCategory,_tmpIsDefault,_tmpIsFavorite,_tmpIsExternalTicketNotification,_tmpIsFleetVehicle,_tmpIsLPREnabled);
      _result.add(_item);
    }
    return _result;
  }
}
