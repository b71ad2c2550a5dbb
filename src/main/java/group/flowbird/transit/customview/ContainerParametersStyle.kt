package group.flowbird.transit.customview

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * How a parameters form looks: whether its origin and destination fields are hidden, the lines
 * between fields and the lines around the form.
 */
@Parcelize
data class ContainerParametersStyle(
    val hideLocationField: Boolean = false,
    val dividerStyle: CustomDivider.DividerStyle = CustomDivider.DividerStyle.FULL,
    val borderDividerStyle: ContainerTitleParameterView.BorderDividerStyle = ContainerTitleParameterView.BorderDividerStyle.NONE,
) : Parcelable
