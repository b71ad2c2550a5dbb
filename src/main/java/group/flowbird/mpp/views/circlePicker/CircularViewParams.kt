package group.flowbird.mpp.views.circlePicker

/**
 * The colours of the circular duration picker, and whether it uses the wheel component.
 */
data class CircularViewParams(
    val circleShadowColor: Int,
    val greyLineColor: Int,
    val primaryColor: Int,
    val backgroundColor: Int,
    val circleBackGroundColor: Int,
    val numbersColor: Int,
    val greenColor: Int,
    val orangeColor: Int,
    val black30Color: Int,
    val black50Color: Int,
    val pressedColor: Int,
    val primaryDisabledColor: Int,
    val useCircleWheelComponent: Boolean
)
