/*
 * Fills a spinner with every USState except UNKNOWN and preselects the customer's state of
 * residence.
 */
package group.flowbird.mpp.viewInitializers

import android.content.Context
import android.widget.ArrayAdapter
import android.widget.Spinner

import group.flowbird.mpp.R
import group.flowbird.mpp.enumeration.USState
import group.flowbird.mpp.model.customer.CustomerModel

import java.util.LinkedList

class SpinnerStateInitializer(context: Context, customer: CustomerModel, spinner: Spinner) {

    init {
        val linkedList = LinkedList(USState.values().toList())
        // Removing UNKNOWN keeps it out of the selectable list.
        linkedList.remove(USState.UNKNOWN)
        val arrayAdapter = ArrayAdapter(context,
                R.layout.spinner_custom_item,
                linkedList.toTypedArray())
        arrayAdapter.setDropDownViewResource(R.layout.spinner_custom_item)
        spinner.adapter = arrayAdapter
        // When no state of residence is set, the first listed state is selected.
        spinner.setSelection(customer.stateOfResidence?.let { state -> arrayAdapter.getPosition(state) } ?: 0)
    }
}
