package group.flowbird.mpp.model.customer

import android.os.Parcelable
import group.flowbird.mpp.model.xml.XmlLinkElement
import group.flowbird.mpp.model.xml.XmlRowElement
import kotlinx.parcelize.Parcelize

/**
 * An accepted condition: className is its kind (see ConditionType), uri the document and title
 * its link text. It is written back as <li class="..."><a href="...">title</a></li>.
 */
@Parcelize
data class ConditionModel(
    val className: String?,
    val uri: String?,
    val title: String?
) : XmlRowElement(className, XmlLinkElement(uri ?: "", title ?: "")), Parcelable {

    val conditionType: ConditionType?
        get() = ConditionType.getByKey(className)

    override fun toString(): String = super.toString()
}
