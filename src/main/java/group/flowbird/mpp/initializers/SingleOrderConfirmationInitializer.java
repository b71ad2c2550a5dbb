/*
 * Fills an OrderConfirmation for a single parking order from an XHTML response document. It builds
 * on the population done by the parent initializer. initBusinessObject runs the parent's
 * population first and then extractSingleOrderData. That method reads ticket fields such as end
 * time, tariff, renewal flags, free duration, specific period and validation code from spans under
 * the Order block's ParkingTicketResponse div. The overridden extractPaymentMethods turns each li
 * of the paymentMethods list into a PaymentMethod, together with its accepted cards and their
 * security rules. Date fields are parsed only when the confirmation already holds a time zone.
 */
package group.flowbird.mpp.initializers;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import group.flowbird.mpp.model.customer.CardPayment;
import group.flowbird.mpp.model.customer.PaymentMethod;
import group.flowbird.mpp.model.order.OrderConfirmation;
import group.flowbird.mpp.utils.DateUtils;
import group.flowbird.mpp.utils.XhtmlUtils;

import java.util.ArrayList;

import javax.xml.xpath.XPathConstants;
import javax.xml.xpath.XPathExpressionException;
import javax.xml.xpath.XPathFactory;

import org.jetbrains.annotations.NotNull;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Subclassed by StopOrderConfirmationInitializer, which reuses this whole population and then adds
 * refund and stop fields on top.
 */
public class SingleOrderConfirmationInitializer extends OrderConfirmationInitializer
{

    /**
     * Each field is looked up by an absolute XPath from the entry root. A missing element leaves
     * the confirmation's current value untouched. The exceptions are free duration, theme,
     * specific period applied and redeem code, which are set from whatever the helpers return.
     */
    private void extractSingleOrderData(OrderConfirmation bancomatObject,
                                        Document responseDoc)
    {

        Element endTime =
                XhtmlUtils.getElementForXpath("/entry/content/div/div[@itemtype='http://parkeon.com/Order']/div[@itemtype='http://parkeon.com/ParkingTicketResponse']/span[@itemprop='endTime']",
                        responseDoc);

        // Read once and reused for every date below. When it is null, the end time, period start
        // and period end are not parsed at all.
        String timezone = bancomatObject.getTimeZone();

        // Both checks are needed because DateUtils receives the element text and the zone
        // directly.
        if (endTime != null && timezone != null)
        {
            bancomatObject.setEndingDate(
                    DateUtils.getDateFromString(endTime.getTextContent(), timezone));
        }

        Element tariffName =
                XhtmlUtils.getElementForXpath("/entry/content/div/div[@itemtype='http://parkeon.com/Order']/div[@itemtype='http://parkeon.com/ParkingTicketResponse']/span[@itemprop='tariffName']",
                        responseDoc);

        if (tariffName != null)
        {
            bancomatObject.setTariffName(tariffName.getTextContent());
        }


        Element tariffLabel =
                XhtmlUtils.getElementForXpath("/entry/content/div/div[@itemtype='http://parkeon.com/Order']/div[@itemtype='http://parkeon.com/ParkingTicketResponse']/span[@itemprop='tariffLabel']",
                        responseDoc);

        if (tariffLabel != null)
        {
            bancomatObject.setTariffLabel(tariffLabel.getTextContent());
        }

        // The ul element itself is kept on the confirmation; its items are not parsed in this
        // method.
        Element alertProposals =
                XhtmlUtils.getElementForXpath("/entry/content/div/div[@itemtype='http://parkeon.com/Order']/div[@itemtype='http://parkeon.com/ParkingTicketResponse']/ul[@class='alertProposals']",
                        responseDoc);
        if (alertProposals != null)
        {
            bancomatObject.setAlertProposalsElement(alertProposals);
        }

        // Like the alert proposals, the prepayment div is stored as a DOM element, while its
        // account and currency spans are also copied out as plain strings below.
        Element prepayment =
                XhtmlUtils.getElementForXpath("/entry/content/div/div[@itemtype='http://parkeon.com/Order']/div[@itemprop='prepayment']",
                        responseDoc
                );
        if (prepayment != null)
        {
            bancomatObject.setPrepaymentElement(prepayment);
        }

        Element prepaymentAccount =
                XhtmlUtils.getElementForXpath(
                        "/entry/content/div/div[@itemtype='http://parkeon.com/Order']/div[@itemprop='prepayment']/span[@itemprop='account']",
                        responseDoc
                );
        // The account span's text is what becomes the prepayment status.
        if (prepaymentAccount != null)
        {
            bancomatObject.setPrepaymentStatus(prepaymentAccount.getTextContent());
        }

        Element prepaymentCurrency =
                XhtmlUtils.getElementForXpath(
                        "/entry/content/div/div[@itemtype='http://parkeon.com/Order']/div[@itemprop='prepayment']/span[@itemprop='currency']",
                        responseDoc
                );
        if (prepaymentCurrency != null)
        {
            bancomatObject.setPrepaymentCurrency(prepaymentCurrency.getTextContent());
        }

        Element isRenewable = XhtmlUtils.getElementForXpath(
                "/entry/content/div/div[@itemtype='http://parkeon.com/Order']/div"
                        + "[@itemtype='http://parkeon.com/ParkingTicketResponse']/span"
                        + "[@itemprop='isRenewable']",
                responseDoc
        );

        if (isRenewable != null)
        {
            // Boolean.valueOf gives true only for the text "true", ignoring case, so values such
            // as "yes" or "1" are stored as false.
            bancomatObject.setRenewable(Boolean.valueOf(isRenewable.getTextContent()));
        }

        Element arriveIDElement = XhtmlUtils.getElementForXpath(
                "/entry/content/div/div[@itemtype='http://parkeon.com/Order']/div[@itemtype"
                        + "='http://parkeon.com/ParkingTicketResponse']/span"
                        + "[@itemprop='externalId']",
                responseDoc
        );

        if (arriveIDElement != null)
        {
            // The externalId span is stored as the arrive ID.
            bancomatObject.setArriveID(arriveIDElement.getTextContent());
        }

        Element autoRenewalElement = XhtmlUtils.getElementForXpath(
                "/entry/content/div/div[@itemtype='http://parkeon.com/Order']/div[@itemtype"
                        + "='http://parkeon.com/ParkingTicketResponse']/span"
                        + "[@itemprop='autoRenewal']",
                responseDoc
        );

        if (autoRenewalElement != null)
        {
            // Same parsing rule as isRenewable: only "true", in any case, yields true.
            bancomatObject.setAutoRenewal(Boolean.valueOf(autoRenewalElement.getTextContent()));
        }

        // freeDuration
        Element freeDurationHolder = XhtmlUtils.getElementForXpath(
                "/entry/content/div/div[@itemtype='http://parkeon.com/Order']/div[@itemtype"
                        + "='http://parkeon.com/ParkingTicketResponse']/span"
                        + "[@itemprop='freeDuration']",
                responseDoc
        );
        // Called even when the span is absent, so getDuration then receives null and its result is
        // stored regardless.
        bancomatObject.setFreeDateHolder(XhtmlUtils.getDuration(freeDurationHolder));

        // theme
        bancomatObject.setTheme(
                XhtmlUtils.getStringContentFromElementByXpath(
                        "/entry/content/div/div[@itemtype='http://parkeon"
                                + ".com/Order']/div[@itemtype='http://parkeon"
                                + ".com/ParkingTicketResponse']/span[@itemprop='theme']",
                        responseDoc
                )
        );
        bancomatObject.setSpecificPeriodApplied(
                XhtmlUtils.getStringContentFromElementByXpath(
                        "/entry/content/div/div[@itemtype='http://parkeon"
                                + ".com/Order']/div[@itemtype='http://parkeon.com"
                                + "/ParkingTicketResponse']/span[@itemprop='specificPeriodApplied']",
                        responseDoc
                )
        );

        // Unlike the element lookups above, this helper returns the text directly. The date is set
        // only when both the text and the zone are non-null.
        String periodStartTime = XhtmlUtils.getStringContentFromElementByXpath(
                "/entry/content/div/div[@itemtype='http://parkeon"
                        + ".com/Order']/div[@itemtype='http://parkeon.com"
                        + "/ParkingTicketResponse']/span[@itemprop='specificPeriodStartTime']",
                responseDoc
        );
        if (periodStartTime != null && timezone != null)
        {
            bancomatObject.setSpecificPeriodStartTime(DateUtils.getDateFromString(periodStartTime,
                            timezone
                    )
            );
        }

        String periodEndTime = XhtmlUtils.getStringContentFromElementByXpath(
                "/entry/content/div/div[@itemtype='http://parkeon"
                        + ".com/Order']/div[@itemtype='http://parkeon.com"
                        + "/ParkingTicketResponse']/span[@itemprop='specificPeriodEndTime']",
                responseDoc
        );
        if (periodEndTime != null && timezone != null)
        {
            bancomatObject.setSpecificPeriodEndTime(DateUtils.getDateFromString(periodEndTime,
                            timezone
                    )
            );
        }

        // The validation code comes from the ParkingTicketOrder div rather than
        // ParkingTicketResponse, the source of every other field here.
        bancomatObject.setRedeemCode(

                XhtmlUtils.getStringContentFromElementByXpath(
                        "/entry/content/div/div[@itemtype='http://parkeon"
                                + ".com/Order']/div[@itemtype='http://parkeon"
                                + ".com/ParkingTicketOrder']/span[@itemprop='validationCode']",
                        responseDoc
                )
        );
    }

    /**
     * The path picks the last Order block with [last()], so a response holding several orders
     * yields the final one's payment methods. The paths in extractSingleOrderData carry no
     * position predicate. Relative XPath evaluations on each item can throw
     * XPathExpressionException, which is passed on to the caller.
     */
    @Override
    protected void extractPaymentMethods(
            @NonNull OrderConfirmation bancomatObject,
            @NonNull Document responseDoc
    ) throws XPathExpressionException
    {
        Element paymentMethodsNode = XhtmlUtils.getElementForXpath(
                "/entry/content/div/div[@itemtype='http://parkeon"
                        + ".com/Order'][last()]/div[@itemtype"
                        + "='http://parkeon.com/ParkingTicketResponse']"
                        + "/ul[@itemprop='paymentMethods']",
                responseDoc
        );
        if (paymentMethodsNode != null)
        {
            bancomatObject.setPaymentMethodsElement(paymentMethodsNode);

            // DOM getAttribute returns an empty string when the attribute is absent, so the
            // payment modes are never null here.
            String paymentModes = paymentMethodsNode.getAttribute("parkingPaymentModes");
            bancomatObject.setPaymentModes(paymentModes);


            // Child nodes include whitespace text nodes, so only elements named li are turned into
            // payment methods.
            NodeList paymentMethods = paymentMethodsNode.getChildNodes();
            for (int i = 0; i < paymentMethods.getLength(); i++)
            {
                Node paymentMethodXml = paymentMethods.item(i);
                if (paymentMethodXml != null && paymentMethodXml.getNodeName().equals("li"))
                {
                    // The li's class attribute is the payment mode id, for example billingAccount.
                    String paymentModeId = paymentMethodXml.getAttributes().getNamedItem("class")
                            .getTextContent();
                    // psp, id and uid fall back to an empty string when absent, so PaymentMethod
                    // never receives null for these three.
                    String paymentModeType =
                            paymentMethodXml.getAttributes().getNamedItem("psp") != null ?
                                    paymentMethodXml.getAttributes().getNamedItem("psp")
                                            .getTextContent()
                                    : "";
                    //billingaccountid est un attribut id=
                    String billingAccountId =
                            paymentMethodXml.getAttributes().getNamedItem("id") != null ?
                                    paymentMethodXml.getAttributes().getNamedItem("id")
                                            .getTextContent()
                                    : "";

                    // Only a billingAccount entry copies its id onto the confirmation; if several
                    // appear, the last one processed wins.
                    if (paymentModeId.equals("billingAccount"))
                    {
                        bancomatObject.setBillingAccountId(billingAccountId);
                    }

                    String status = paymentMethodXml.getAttributes().getNamedItem("status")
                            .getTextContent();

                    String uid =
                            paymentMethodXml.getAttributes().getNamedItem("uid") != null ?
                                    paymentMethodXml.getAttributes().getNamedItem("uid")
                                            .getTextContent()
                                    : "";

                    // Stays null unless the balance attribute is non-empty and made only of
                    // digits. For example, "1250" gives 1250.0, while "12.50" or "-3" fail
                    // isDigitsOnly and leave it null.
                    Double balanceAmount = null;
                    if (paymentMethodXml.getAttributes().getNamedItem("balance") != null)
                    {
                        String bAmount = paymentMethodXml.getAttributes().getNamedItem("balance")
                                .getTextContent();
                        if (bAmount != null && !TextUtils.isEmpty(bAmount) &&
                                TextUtils.isDigitsOnly(bAmount)
                                )
                        {
                            balanceAmount = Double.valueOf(bAmount);
                        }
                    }

                    // Evaluating without a return type yields the string value of the first
                    // matching span, or an empty string when none matches.
                    String token = XPathFactory.newInstance().newXPath().evaluate(
                            "span[@itemprop='token']",
                            paymentMethodXml
                    );

                    // Each accepted card type becomes a CardPayment holding only its name; the
                    // security fields start null and are filled by the loop below.
                    NodeList cardNames = (NodeList) XPathFactory.newInstance().newXPath()
                            .evaluate(
                            "ul[@itemprop='cardTypeAccepted']/li",
                            paymentMethodXml,
                            XPathConstants.NODESET
                    );
                    ArrayList<CardPayment> cardPaymentList = new ArrayList<CardPayment>();
                    for (int i1 = 0; i1 < cardNames.getLength(); i1++)
                    {
                        Node valueNode = cardNames.item(i1);
                        CardPayment cardPayment =
                                new CardPayment(valueNode.getTextContent(), null, null);
                        cardPaymentList.add(cardPayment);
                    }

                    // Security rules are matched onto cards by their id attribute: "*" applies to
                    // every card, any other id only to the card with exactly that name. For
                    // example, rules with ids "*" then "VISA" first give every card the "*" rule,
                    // and VISA is then overwritten by its own rule, since later matches win.
                    NodeList cardSecuties =
                            (NodeList) XPathFactory.newInstance()
                                            .newXPath().evaluate(
                            "ul[@itemprop='paymentSecurity']/li/ul[@itemprop='cardType']/li",
                            paymentMethodXml,
                            XPathConstants.NODESET
                    );

                    for (int i1 = 0; i1 < cardSecuties.getLength(); i1++)
                    {
                        Node secNode = cardSecuties.item(i1);
                        String classId = ((Element) secNode).getAttribute("id");

                        // getAttribute yields an empty string for a missing id, so rules without
                        // an id are skipped entirely.
                        if (!TextUtils.isEmpty(classId))
                        {
                            String occurence =
                                    ((Element) secNode).getAttribute("occurence");
                            String securityType = secNode.getTextContent();

                            for (int k = 0; k < cardPaymentList.size(); k++)
                            {
                                CardPayment cardPayment = cardPaymentList.get(k);
                                if ("*".equals(classId) || classId.equals(cardPayment.getCardName()))
                                {
                                    cardPayment.setPaymentSecurityOccurence(occurence);
                                    cardPayment.setPaymentSecurityType(securityType);
                                }
                            }
                        }
                    }

                    String expirationDate =
                            XhtmlUtils.getStringContentFromElementByXpath(
                                    "span[@itemprop='expiryDate']",
                                    paymentMethodXml
                            );

                    String ccType =
                            XhtmlUtils.getStringContentFromElementByXpath(
                                    "span[@itemprop='cardType']",
                                    paymentMethodXml
                            );

                    String maskedPan =
                            XhtmlUtils.getStringContentFromElementByXpath(
                                    "span[@itemprop='maskedPANNumber']",
                                    paymentMethodXml
                            );


                    String label =
                            XhtmlUtils.getStringContentFromElementByXpath(
                                    "span[@itemprop='label']",
                                    paymentMethodXml
                            );

                    // The default flag is true only for "yes" in any case; an absent attribute
                    // gives the empty string and therefore false.
                    boolean defaultValue = ((Element)
                            paymentMethodXml).getAttribute("default").equalsIgnoreCase("yes");

                    String type =
                            XhtmlUtils.getStringContentFromElementByXpath(
                                    "span[@itemprop='type']",
                                    paymentMethodXml
                            );

                    // Arguments are positional, so their order must follow the PaymentMethod
                    // constructor exactly.
                    PaymentMethod pm = new PaymentMethod(
                            paymentModeId,
                            paymentModeType,
                            billingAccountId,
                            status,
                            cardPaymentList,
                            token,
                            uid,
                            balanceAmount,
                            expirationDate,
                            ccType,
                            maskedPan,
                            label,
                            defaultValue,
                            type
                    );

                    // Appended in document order, so the confirmation's list mirrors the order of
                    // the li items.
                    bancomatObject.addPaymentMethod(pm);
                }
            }
        }
    }

    @Override
    public @NotNull OrderConfirmation initBusinessObject(@NonNull OrderConfirmation bancomatObject,
                                                         @NonNull Document responseDoc
    )
    {
        // The parent's population runs first, then this class's fields. Any property the parent
        // set is overwritten here when the response provides it, and extractSingleOrderData reads
        // whatever time zone is then on the object.
        super.initBusinessObject(bancomatObject, responseDoc);
        extractSingleOrderData(bancomatObject, responseDoc);

        return bancomatObject;
    }
}
