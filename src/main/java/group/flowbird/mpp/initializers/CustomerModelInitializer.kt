/*
 * Builds a CustomerModel from an XML/XHTML customer entry by reading microdata spans and
 * attributes through XPath lookups. initBusinessObject is the entry point: it finds each section
 * of the entry by its itemtype and passes that node to a parser for the section. The parsers for
 * person, company, address, conditions, reminders, payment accounts and push token each read only
 * their own subtree. The two private helpers run as a pair: the accepted-card list is built first
 * and then edited in place with payment-security details. The class keeps no state, so calls can
 * happen in any order, and a null section node never throws.
 */
package group.flowbird.mpp.initializers

import group.flowbird.mpp.enumeration.CustomerCategory
import group.flowbird.mpp.model.customer.AddressModel
import group.flowbird.mpp.model.customer.CardPayment
import group.flowbird.mpp.model.customer.CompanyModel
import group.flowbird.mpp.model.customer.ConditionModel
import group.flowbird.mpp.model.customer.ConditionsAcceptedModel
import group.flowbird.mpp.model.customer.CustomerModel
import group.flowbird.mpp.model.customer.MppReminderModel
import group.flowbird.mpp.model.customer.PaymentMethod
import group.flowbird.mpp.model.customer.PersonModel
import group.flowbird.mpp.model.customer.PushTokenModel
import group.flowbird.mpp.model.xml.XmlElementType
import group.flowbird.mpp.utils.XhtmlUtils
import group.flowbird.mpp.utils.normalizePhoneNumber

import java.net.URLDecoder

import javax.xml.xpath.XPathConstants
import javax.xml.xpath.XPathExpressionException
import javax.xml.xpath.XPathFactory

import org.w3c.dom.Document
import org.w3c.dom.Element
import org.w3c.dom.Node
import org.w3c.dom.NodeList

/**
 * Stateless: every method works only on the DOM node it is given, so one instance can be reused
 * for any number of documents.
 */
class CustomerModelInitializer {
    
    /**
     * Builds one CardPayment per li under the accepted-card list of an account node, with empty
     * occurrence and date. It then hands the list to serializePaymentSecurity, which replaces
     * entries that have matching security data. If nothing matches, the result is an empty list.
     */
    private fun serializeAcceptedCards(entityNode: Node): ArrayList<CardPayment> {
        val cardsList = ArrayList<CardPayment>()
    
        val cardsNodeList = XhtmlUtils.XPathInstance.evaluate(
            "ul[@itemprop='cardTypeAccepted']/li",
            entityNode,
            XPathConstants.NODESET
        )
        
        // A NODESET evaluation yields a NodeList; the type check guards the cast, and
        // serializePaymentSecurity only runs when that list was produced.
        if (cardsNodeList is NodeList) {
            for (index in 0 until cardsNodeList.length) {
                val cardNode = cardsNodeList.item(index)
                val cardType = cardNode.textContent
                // The two empty strings hold the card's place until a paymentSecurity entry with
                // the same id overwrites it; cards with no such entry keep them.
                cardsList.add(CardPayment(cardType, "", ""))
            }
            // after that, update it
            serializePaymentSecurity(entityNode, cardsList)
        }
        return cardsList
    }
    
    /**
     * Fills in occurrence and date on the cards already collected. It works by index on the
     * caller's list, so the list must be fully built before this is called.
     */
    @Throws(XPathExpressionException::class)
    private fun serializePaymentSecurity(entityNode: Node, cards: ArrayList<CardPayment>) {
        // Builds its own XPath object for this lookup instead of the shared XhtmlUtils instance;
        // the path descends from the account node through the paymentSecurity list to each
        // cardType li.
        val cardPaymentNodeList = XPathFactory.newInstance().newXPath().evaluate(
            "ul[@itemprop='paymentSecurity']/li/ul[@itemprop='cardType']/li",
            entityNode,
            XPathConstants.NODESET
        )
        
        if (cardPaymentNodeList is NodeList) {
            val length = cardPaymentNodeList.length
            for (i in 0 until length) {
                val node = cardPaymentNodeList.item(i)
                if (node is Element) {
                    // DOM getAttribute returns an empty string for a missing attribute, so an li
                    // without these attributes still yields non-null values.
                    val type = node.getAttribute("id")
                    val occurrence = node.getAttribute("occurence")
                    val date = node.textContent
                    
                    // update after occurrence
                    for (j in 0 until cards.size) {
                        // Matching is exact string equality on cardName. Every card with that name
                        // is replaced, so duplicate accepted cards are all updated. If two
                        // security entries share an id, the later one wins. Example: cards [VISA,
                        // MC] and one entry with id VISA, occurence 3 and text x gives [VISA(3,
                        // x), MC("", "")].
                        if (type == cards[j].cardName) {
                            // A new CardPayment replaces the old one through the list setter,
                            // rather than the existing object being changed.
                            cards[j] = CardPayment(type, occurrence, date)
                        }
                    }
                }
            }
        }
    }
    
    /**
     * <address itemscope="" itemtype="http://schema.org/PostalAddress" itemprop="address">
     *   <span itemprop="streetName">“name”</span>
     *   <span itemprop="streetNumber">“number”</span>
     *   <span itemprop="addressLocality">“city”</span>
     *   <span itemprop="addressRegion">“province”</span>
     *   <span itemprop="postalCode">“postcode”</span>
     *   <span itemprop="addressCountry">“country”</span>
     *   <span itemprop="streetAddress">“adress”</span>
     * </address>
     */
    fun parseAddress(node: Node?): AddressModel? {
        // Each ./span path reads only direct children of the address node, so spans nested deeper
        // are ignored. Any field whose span is absent stays null.
        node?.let {
            return AddressModel(
                // addressCountry
                country = XhtmlUtils.getElementForXpath("./span[@itemprop='addressCountry']", node)?.textContent,
                // addressLocality
                city = XhtmlUtils.getElementForXpath("./span[@itemprop='addressLocality']", node)?.textContent,
                // addressRegion
                province = XhtmlUtils.getElementForXpath("./span[@itemprop='addressRegion']", node)?.textContent,
                // postalCode
                postCode = XhtmlUtils.getElementForXpath("./span[@itemprop='postalCode']", node)?.textContent,
                // streetName
                streetName = XhtmlUtils.getElementForXpath("./span[@itemprop='streetName']", node)?.textContent,
                // streetNumber
                streetNumber = XhtmlUtils.getElementForXpath("./span[@itemprop='streetNumber']", node)?.textContent,
                // streetAdress
                streetAdress = XhtmlUtils.getElementForXpath("./span[@itemprop='streetAddress']", node)?.textContent
            )
        }
        // Reached only for a null node, so callers can pass an XPath result straight in.
        return null
    }
    
    /**
     * <ul itemscope="" itemtype="http://schema.org/Organization">
     *     <span itemprop="name">“Organization name”</span>
     *     <span itemprop="identificationNumber">“ID Number”</span>
     *     <span itemprop="vatID">“VAT Number”</span>
     *     <span itemprop="size">“Employee size”</span>
     *     <div itemscope="" itemtype="http://schema.org/PostalAddress" itemprop="address">
     *     </div>
     * </ul>
     */
    fun parseCompany(node: Node?): CompanyModel? {
        // The nested address goes through parseAddress, so a company with no address div gets a
        // null address rather than an empty one.
        node?.let {
            return CompanyModel(
                size = XhtmlUtils.getElementForXpath("./span[@itemprop='size']", node)?.textContent,
                name = XhtmlUtils.getElementForXpath("./span[@itemprop='name']", node)?.textContent,
                vatNumber = XhtmlUtils.getElementForXpath("./span[@itemprop='vatID']", node)?.textContent,
                idNumber = XhtmlUtils.getElementForXpath("./span[@itemprop='identificationNumber']", node)?.textContent,
                address = parseAddress(XhtmlUtils.getElementForXpath("./div[@itemprop='address']", node))
            )
        }
        return null
    }
    
    /**
     * <ul itemscope="">
     *     <li class="“class name”">
     *         <a href="“name.pdf”">“title”</a>
     *         <span>renewal date</span>
     *     </li>
     * </ul>
     */
    fun parseConditions(node: Node?): ConditionsAcceptedModel? {
        node?.let {
            // childNodes also holds whitespace text nodes, which is why each item is checked for
            // being an Element before use.
            val liNodes = node.childNodes
            liNodes?.let {
                val liNode = ArrayList<ConditionModel>()
                var multiConditionsModel: ConditionsAcceptedModel? = null
                for (index in 0 until liNodes.length) {
                    val elementLi = liNodes.item(index)
                    if (elementLi is Element) {
                        // The class attribute is read once per li and shared by the ConditionModel
                        // made from it.
                        val className = elementLi.attributes?.getNamedItem("class")?.textContent
                        val aNodes = elementLi.childNodes
                        aNodes?.let {
                            // Only the first element child of each li counts, normally the link.
                            // The break skips the later renewal-date span. Example: an li holding
                            // an a and a span gives one ConditionModel whose title is the link
                            // text.
                            for (ind in 0 until aNodes.length) {
                                val elementA = aNodes.item(ind)
                                if (elementA is Element) {
                                    val uri = elementA.attributes?.getNamedItem("href")?.textContent
                                    // The uri is the raw href text and the title is the whole text
                                    // content of that first element.
                                    liNode.add(ConditionModel(
                                        // class
                                        className,
                                        // uri
                                        uri,
                                        // title
                                        elementA.textContent))
                                    break
                                }
                            }
                        }
                    }
                }
                // A list with no usable li entries gives null rather than an empty
                // ConditionsAcceptedModel, so callers see "no conditions" and "no section" the
                // same way.
                if (liNode.isNotEmpty()) {
                    multiConditionsModel = ConditionsAcceptedModel(liNode)
                }
                // Returns inside the let blocks, so the outer null return only applies when the
                // node itself is null.
                return multiConditionsModel
            }
        }
        return null
    }
    
    /**
     * <MPP itemscope="">
     *      <div itemscope="" itemtype="http://schema.org/ContactPoint" itemprop="notifications">
     *          <span itemprop="phoneSMS">“number”</span>
     *          <span itemprop="isReminderSMS">“option”</span>
     *          <span itemprop="isReminderPush">“option”</span>
     *          <span itemprop="isReminderEmail">“option”</span>
     *          <span itemprop="isAcceptOffersSMS">“option”</span>
     *          <span itemprop="isAcceptOffersEmail">“option”</span>
     *          <span itemprop="isConfirmationEmail">“option”</span>
     *          <span itemprop="isAckAfterPaymentsSMS">“option”</span>
     *          <span itemprop="reminderDelayHourly">“#d#h#m”</span>
     *          <span itemprop="reminderDelayLongTerm">“#d#h#m”</span>
     *      </div>
     * </MPP>
     */
    fun parseMPP(node: Node?): MppReminderModel? {
        node?.let {
            // The two delay strings are passed on as they are, possibly null, to the XhtmlUtils
            // duration helpers, which turn them into durations.
            val hourlyText = XhtmlUtils.getElementForXpath("./span[@itemprop='reminderDelayHourly']", node)?.textContent
            val longTermText = XhtmlUtils.getElementForXpath("./span[@itemprop='reminderDelayLongTerm']", node)?.textContent
            // Read once because it feeds two fields: the offers-email flag and isEnabled.
            val acceptOffersEmailText = XhtmlUtils.getElementForXpath("./span[@itemprop='isAcceptOffersEmail']", node)?.textContent
            // String.toBoolean gives true only for "true" in any case. Most flags default to true
            // when their span is missing, but a present span with other text, such as "yes", gives
            // false. acceptOffersEmail alone defaults to false.
            return MppReminderModel(
                ackAfterPayments = XhtmlUtils.getElementForXpath("./span[@itemprop='isAckAfterPaymentsSMS']", node)?.textContent?.toBoolean() ?: true,
                reminderSms = XhtmlUtils.getElementForXpath("./span[@itemprop='isReminderSMS']", node)?.textContent?.toBoolean() ?: true,
                reminderPush = XhtmlUtils.getElementForXpath("./span[@itemprop='isReminderPush']", node)?.textContent?.toBoolean() ?: true,
                reminderEmail = XhtmlUtils.getElementForXpath("./span[@itemprop='isReminderEmail']", node)?.textContent?.toBoolean() ?: true,
                phoneSMS = XhtmlUtils.getElementForXpath("./span[@itemprop='phoneSMS']", node)?.textContent,
                acceptOffersSms = XhtmlUtils.getElementForXpath("./span[@itemprop='isAcceptOffersSMS']", node)?.textContent?.toBoolean() ?: true,
                acceptOffersEmail = acceptOffersEmailText?.toBoolean() ?: false,
                confirmtionEmail = XhtmlUtils.getElementForXpath("./span[@itemprop='isConfirmationEmail']", node)?.textContent?.toBoolean() ?: true,
                reminderDelayHourly = XhtmlUtils.getDurationForHourlyReminder(hourlyText),
                reminderDelayLongTerm = XhtmlUtils.getDurationForLongReminder(longTermText),
                isEnabled = acceptOffersEmailText.isNullOrEmpty().not()
            )
        }
        // A null node gives null, so the customer keeps no reminder model rather than the defaults
        // above.
        return null
    }
    
    /**
     * <ul itemscope="">
     *     <li class="“type”" psp="“provider name”" id="“—” status="“status”">
     *         <div itemscope="" itemtype="http://schema.org/PaymentCard" uid="“—”" balance="“—”" default="“—”" itemprop="paymentAccountInfo">
     *             <span itemprop="token">“—”</span>
     *             <span itemprop="cardType">“—”</span>
     *             <span itemprop="label">“—”</span>
     *             <span itemprop="maskedPANNumber">“—”</span>
     *             <span itemprop="expiryDate">“—”</span>
     *             <span itemprop="type">“—”</span>
     *         </div>
     *     </li>
     * </ul>
     */
    fun parsePaymentAccounts(node: Node?): List<PaymentMethod>? {
        // Returns null only for a null node. An ul with no li elements gives an empty list, and
        // each element li gives exactly one PaymentMethod.
        node?.let {
            val liNodes = node.childNodes
            liNodes?.let {
                val paymentMethods = ArrayList<PaymentMethod>()
                for (liIndex in 0 until liNodes.length) {
                    val elementLi = liNodes.item(liIndex)
                    if (elementLi is Element) {
                        paymentMethods.add(
                            PaymentMethod(
                                // class
                                className = elementLi.attributes?.getNamedItem("class")?.textContent ?: "",
                                // psp
                                psp = elementLi.attributes?.getNamedItem("psp")?.textContent ?: "",
                                // id
                                id =     elementLi.attributes?.getNamedItem("id")?.textContent ?: "",
                                // status
                                status = elementLi.attributes?.getNamedItem("status")?.textContent ?: "",
                                // cardTypes
                                cardTypes = serializeAcceptedCards(elementLi),
                                // paymentTokens
                                paymentTokens =  XhtmlUtils.getStringContentFromElementByXpath("span[@itemprop='token']", elementLi),
                                // uuid
                                uuid = elementLi.attributes?.getNamedItem("uid")?.textContent ?: "",
                                // balance
                                balance = elementLi.attributes?.getNamedItem("balance")?.textContent?.toDoubleOrNull(),
                                // expiration
                                expiration = XhtmlUtils.getStringContentFromElementByXpath("span[@itemprop='expiryDate']", elementLi),
                                // cardType
                                cardType = XhtmlUtils.getStringContentFromElementByXpath("span[@itemprop='cardType']", elementLi),
                                // maskedPanNumber
                                maskedPanNumber = XhtmlUtils.getStringContentFromElementByXpath("span[@itemprop='maskedPANNumber']", elementLi),
                                // accountType
                                accountType = XhtmlUtils.getStringContentFromElementByXpath("span[@itemprop='label']", elementLi),
                                // isDefaultAccount
                                isDefaultAccount = elementLi.attributes?.getNamedItem("default")?.textContent?.toBoolean() ?: false,
                                paymentType = XhtmlUtils.getStringContentFromElementByXpath("span[@itemprop='type']", elementLi)
                            )
                        )
                    }
                }
                return paymentMethods
            }
        }
        return null
    }
    
    /** <div itemscope="" itemtype="http://schema.org/Person" itemscope="" itemid="url-to-profile">
     *   <a itemprop="email"></a>
     *   <span itemprop="familyName">my-last-name</span>
     *   <span itemprop="givenName">my-first-name</span>
     *   <span itemprop="sha1">hash-id</span>
     *   <span itemprop="hashedId">hash-id</span>
     *   <span itemprop="telephone">telephone-number</span>
     *   <span itemprop="language">language-answer</span>
     *   <span itemprop="favouriteCountry">favorite-country</span>*
     *   <span itemprop="creationDate">creation-date</span>
     *   <span itemprop="canEditVehicles">“—”</span>
     *   <span itemprop="status">“—”</span>
     *   <span itemprop="createdViaSocialNetwork">“—”</span>
     *   <span itemprop="socialNetwork">“—”</span>
     *   <span itemprop="facebookId">social-id</span>
     *   <span itemprop="googleId">social-id</span>
     *   <span itemprop="defaultParkFacilityId">“—”</span>
     *   <span itemprop="defaultParkFacilityName">“—”</span>
     *   <span itemprop="emailStatus">“—”</span>
     *   <span itemprop="telephoneStatus">“—”</span>
     *   <span itemprop="passwordStatus">“—”</span>
     *   <span itemprop="platform">android</span>*
     */
    fun parsePerson(node: Node?): PersonModel {
        // Unlike the other parsers this never returns null: a missing Person node gives a default
        // PersonModel, so initBusinessObject can always read from it.
        node?.let {
            return PersonModel(
                // email
                email = XhtmlUtils.getElementForXpath("./a[@itemprop='email']", node)?.textContent ?: "mail@mail.com",
                // password status
                passwordStatus = XhtmlUtils.getElementForXpath("./span[@itemprop='passwordStatus']", node)?.textContent,
                // sha1
                sha1 = XhtmlUtils.getElementForXpath("./span[@itemprop='sha1']", node)?.textContent,
                // hashedId
                hashedId = XhtmlUtils.getElementForXpath("./span[@itemprop='hashedId']", node)?.textContent,
                // phone
                telephone = XhtmlUtils.getElementForXpath("./span[@itemprop='telephone']", node)?.textContent,
                // language
                language = XhtmlUtils.getElementForXpath("./span[@itemprop='language']", node)?.textContent,
                // favoriteCountry
                favouriteCountry = XhtmlUtils.getElementForXpath("./span[@itemprop='favouriteCountry']", node)?.textContent,
                // platform
                platform = XhtmlUtils.getElementForXpath("./span[@itemprop='platform']", node)?.textContent,
                // creationDate
                creationDate = XhtmlUtils.getElementForXpath("./span[@itemprop='creationDate']", node)?.textContent,
                // canEditVehicle
                canEditVehicle = XhtmlUtils.getElementForXpath("./span[@itemprop='canEditVehicles']", node)?.textContent?.toBoolean() ?: true,
                // facebookId
                facebookId = XhtmlUtils.getElementForXpath("./span[@itemprop='facebookId']", node)?.textContent,
                // googleId
                googleId = XhtmlUtils.getElementForXpath("./span[@itemprop='googleId']", node)?.textContent,
                // firstName
                firstName = XhtmlUtils.getElementForXpath("./span[@itemprop='givenName']", node)?.textContent,
                // lastName
                lastName = XhtmlUtils.getElementForXpath("./span[@itemprop='familyName']", node)?.textContent,
                // honorificPrefix
                honorificPrefix = XhtmlUtils.getElementForXpath("./span[@itemprop='honorificPrefix']", node)?.textContent,
                // jobTitle
                jobTitle = XhtmlUtils.getElementForXpath("./span[@itemprop='jobTitle']", node)?.textContent,
                // birthDate
                birthDate = XhtmlUtils.getElementForXpath("./span[@itemprop='birthDate']", node)?.textContent,
                // birthLocality
                birthLocality = XhtmlUtils.getElementForXpath("./span[@itemprop='birthLocality']", node)?.textContent,
                // birthCountry
                birthCountry = XhtmlUtils.getElementForXpath("./span[@itemprop='birthCountry']", node)?.textContent,
                // address
                address = parseAddress(XhtmlUtils.getElementForXpath("./div[@itemprop='address']", node)),
                // status
                status = XhtmlUtils.getElementForXpath("./span[@itemprop='status']", node)?.textContent,
                // isCreatedByFacebook
                isCreatedByFacebook = XhtmlUtils.getElementForXpath("./span[@itemprop='createdViaSocialNetwork']", node)?.textContent?.toBoolean() ?: false,
                // defaultParkFacilityId
                defaultParkFacilityId = XhtmlUtils.getElementForXpath("./span[@itemprop='defaultParkFacilityId']", node)?.textContent,
                // defaultParkFacilityName
                defaultParkFacilityName = XhtmlUtils.getElementForXpath("./span[@itemprop='defaultParkFacilityName']", node)?.textContent,
                // emailStatus
                emailStatus = XhtmlUtils.getElementForXpath("./span[@itemprop='emailStatus']", node)?.textContent,
                // telephoneStatus
                telephoneStatus = XhtmlUtils.getElementForXpath("./span[@itemprop='telephoneStatus']", node)?.textContent
            )
        }
        // Used when the Person node is null; every field takes the PersonModel defaults.
        return PersonModel()
    }
    
    /** <div itemscope="">
     *     <span itemprop="type">“android/osx”</span>
     *     <span itemprop="value">“”</span>
     * </div>
     */
    fun parsePushToken(node: Node?): PushTokenModel? {
        // type defaults to "android" when its span is missing, while value stays null.
        node?.let {
            return PushTokenModel(
                value = XhtmlUtils.getElementForXpath("./span[@itemprop='value']", node)?.textContent,
                type = XhtmlUtils.getElementForXpath("./span[@itemprop='type']", node)?.textContent ?: "android",
            )
        }
        return null
    }
    
    /**
     * Returns null only for a null document. Each section is found by its itemtype under
     * /entry/content/div/div, and absent sections become null fields; person is the exception and
     * always gets a model. For conditions and payment accounts the lookup lands on the inner ul,
     * because those parsers iterate li children.
     */
    fun initBusinessObject(source: Document?): CustomerModel? {
         source?.let {
             // Parsed before the constructor call because the login fallback needs the person's
             // telephone and favouriteCountry.
             val person = parsePerson(XhtmlUtils.getElementForXpath( "/entry/content/div/div[@itemtype='http://schema.org/Person']", source))
             // The uuid is the URL-decoded entry id (for example "abc%2Fdef" becomes "abc/def"),
             // or an empty string when absent. The login is the lowercased entry title, or a
             // normalized phone number built from the person's telephone and favourite country
             // when there is no title. shaValue reads the Person sha1 span again with an absolute
             // path, so it matches person.sha1. customerCategory passes the category element's
             // term attribute to CustomerCategory.getCategory.
             return CustomerModel(
                uuid = XhtmlUtils.getElementForXpath( "/entry/${XmlElementType.ID}", source)?.textContent?.let { URLDecoder.decode(it, "UTF-8") } ?: "",
                login = XhtmlUtils.getElementForXpath(
                    "/entry/${XmlElementType.TITLE}",
                    source)?.textContent?.lowercase() ?: normalizePhoneNumber(person.telephone ?: "", person.favouriteCountry ?: ""),
                person = person,
                company = parseCompany(XhtmlUtils.getElementForXpath("/entry/content/div/div[@itemtype='http://schema.org/Organization']", source)),
                conditionsAccepted = parseConditions(XhtmlUtils.getElementForXpath("/entry/content/div/div[@itemtype='http://parkeon.com/ConditionsAccepted']/ul", source)),
                paymentMethods = parsePaymentAccounts(XhtmlUtils.getElementForXpath("/entry/content/div/div[@itemtype='http://parkeon.com/PaymentAccount']/ul", source)),
                pushToken = parsePushToken(XhtmlUtils.getElementForXpath("/entry/content/div/div[@itemtype='http://parkeon.com/PushToken']", source)),
                mppReminderModel = parseMPP(XhtmlUtils.getElementForXpath("/entry/content/div/div[@itemtype='http://parkeon.com/MPP']", source)),
                customerCategory = CustomerCategory.getCategory(XhtmlUtils.getElementForXpath("/entry/${XmlElementType.CATEGORY}", source)?.getAttribute("term")),
                lastUpdateDate = XhtmlUtils.getElementForXpath("/entry/${XmlElementType.UPDATED}", source)?.textContent,
                shaValue = XhtmlUtils.getElementForXpath("/entry/content/div/div[@itemtype='http://schema.org/Person']/span[@itemprop='sha1']", source)?.textContent
             )
         }
        // Only for a null document; a document missing every section still yields a CustomerModel.
        return null
    }
}
