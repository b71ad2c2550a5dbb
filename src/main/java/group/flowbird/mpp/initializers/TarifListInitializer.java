/*
 * Builds a TarifList from a tariff-list response document. First it reads the global settings from
 * spans directly under the content div: time zone, start time, currency, the FPS flag and amount,
 * and the end-time expert mode. It then creates one Tariff for each li found at any depth under
 * the div's ul. Each tariff is filled by positional li[i + 1] lookups from the document root, not
 * from the matched node. An XPath syntax error is logged and reported, and the object is returned
 * with whatever fields were set before the error.
 */
package group.flowbird.mpp.initializers;

import group.flowbird.mpp.analytics.CrashlyticsManager;
import group.flowbird.mpp.model.TarifList;
import group.flowbird.mpp.model.Tariff;
import group.flowbird.mpp.reimpl.webservices.initializer.Initializer;
import group.flowbird.mpp.utils.BkLog;
import group.flowbird.mpp.utils.DateUtils;
import group.flowbird.mpp.utils.XhtmlUtils;

import java.util.ArrayList;
import java.util.Currency;

import javax.xml.xpath.XPathConstants;
import javax.xml.xpath.XPathExpressionException;
import javax.xml.xpath.XPathFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * Fills the given TarifList in place and returns that same instance.
 */
public class TarifListInitializer implements Initializer<TarifList, Document>
{
    private static final String TAG = "TarifListInitializer";

    @Override
    public TarifList initBusinessObject(
            TarifList bancomatObject, Document responseDoc
    )
    {
        try
        {
            Element timezone_element =
                    XhtmlUtils.getElementForXpath(
                            "/entry/content/div/span[@itemprop='timezone']",
                            responseDoc
                    );
            // A missing timezone span leaves the zone null. It is stored as is and passed to every
            // date parse below.
            String timezone = timezone_element != null ? timezone_element.getTextContent() : null;
            bancomatObject.setTimeZone(timezone);


            Element startTime_element =
                    XhtmlUtils.getElementForXpath(
                            "/entry/content/div/span[@itemprop='startTime']",
                            responseDoc
                    );
            bancomatObject.setBeginningDate(DateUtils.getDateFromString(
                            startTime_element
                                    .getTextContent(),
                            timezone
                    )
            );

            Element currency_element =
                    XhtmlUtils.getElementForXpath(
                            "/entry/content/div/span[@itemprop='currency']",
                            responseDoc
                    );
            // Currency.getInstance expects an ISO 4217 code such as "EUR" and throws
            // IllegalArgumentException for an unknown one. That exception reaches the caller,
            // because only XPathExpressionException is caught here.
            bancomatObject.setCurrency(Currency
                    .getInstance(currency_element.getTextContent()));

            // The third argument, false, is the default handed to the helper for this flag.
            boolean fspActive = XhtmlUtils.getBooleanContentFromElementByXpath(
                    "/entry/content/div/span[@itemprop='fpsActive']",
                    responseDoc,
                    false
            );
            bancomatObject.setFpsActive(fspActive);

            boolean endTimeExpertModeActive = XhtmlUtils.getBooleanContentFromElementByXpath(
                    "/entry/content/div/span[@itemprop='endTimeExpertModeActive']",
                    responseDoc,
                    false
            );
            bancomatObject.setEndTimeExpertModeActive(endTimeExpertModeActive);


            Element endTimeExpertModeMax_element =
                    XhtmlUtils.getElementForXpath(
                            "/entry/content/div/span[@itemprop='endTimeExpertModeMax']",
                            responseDoc
                    );

            // The expert-mode maximum is optional; without its span the object's current value is
            // kept.
            if (endTimeExpertModeMax_element != null)
            {
                bancomatObject.setEndTimeExpertModeMax(DateUtils.getDateFromString(
                                endTimeExpertModeMax_element
                                        .getTextContent(),
                                timezone
                        )
                );
            }

            String fspAmount =
                    XhtmlUtils.getStringContentFromElementByXpath(
                            "/entry/content/div/span[@itemprop='fpsAmount']",
                            responseDoc
                    );
            bancomatObject.setFpsAmount(fspAmount);


            // "//li" matches li elements at any depth under the ul, and the number found drives
            // the loop below.
            NodeList tarifItemNodes =
                    (NodeList) XPathFactory.newInstance().newXPath().evaluate(
                    "/entry/content/div/ul//li",
                    responseDoc,
                    XPathConstants.NODESET
            );


            ArrayList<Tariff> tariffs = new ArrayList<>();

            // XPath positions start at 1, hence i + 1: the first pass, i = 0, reads li[1].
            for (int i = 0; i < tarifItemNodes.getLength(); i++)
            {
                Tariff tariff = new Tariff();


                startTime_element =
                        XhtmlUtils.getElementForXpath(
                                "/entry/content/div/span[@itemprop='startTime']",
                                responseDoc
                        );
                tariff.setStartTime(startTime_element.getTextContent());


                Element duration_element =
                        XhtmlUtils.getElementForXpath(
                                "/entry/content/div/ul/li[" + (i + 1) + "]/span[@itemprop=" +
                                        "'duration']",
                                responseDoc
                        );
                tariff.setDuration(duration_element.getTextContent());
                tariff.setDateHolder(XhtmlUtils.getDuration(duration_element));

                Element paidDuration_element =
                        XhtmlUtils.getElementForXpath(
                                "/entry/content/div/ul//li[" + (i + 1) + "]/span[@itemprop=" +
                                        "'paidDuration']",
                                responseDoc
                        );
                // Set to null explicitly when absent, so the Tariff holds null for it.
                if (paidDuration_element != null)
                {
                    tariff.setPaidDuration(paidDuration_element.getTextContent());
                }
                else
                {
                    tariff.setPaidDuration(null);
                }

                Element freeDuration_element =
                        XhtmlUtils.getElementForXpath(
                                "/entry/content/div/ul//li[" + (i + 1) + "]/span[@itemprop=" +
                                        "'freeDuration']",
                                responseDoc
                        );
                if (freeDuration_element != null)
                {
                    tariff.setFreeDuration(freeDuration_element.getTextContent());
                    tariff.setFreeDuration(XhtmlUtils.getDuration(freeDuration_element));
                }

                Element paidAndFreeDuration_element =
                        XhtmlUtils.getElementForXpath(
                                "/entry/content/div/ul//li[" + (i + 1) + "]/span[@itemprop=" +
                                        "'paidAndFreeDuration']",
                                responseDoc
                        );
                if (paidAndFreeDuration_element != null)
                {
                    tariff.setPaidAndFreeDuration(paidAndFreeDuration_element.getTextContent());
                    tariff.setPaidAndFreeDuration(XhtmlUtils.getDuration(paidAndFreeDuration_element));
                }

                Element amount_element =
                        XhtmlUtils.getElementForXpath(
                                "/entry/content/div/ul//li[" + (i + 1) + "]/span[@itemprop=" +
                                        "'amount']",
                                responseDoc
                        );
                // The amount text is stored as the price without any numeric parsing.
                tariff.setPrice(amount_element.getTextContent());

                // The itemprop here is "endtime" in lower case, unlike the "endTime" span read at
                // the top level of order confirmations.
                Element endTime_element =
                        XhtmlUtils.getElementForXpath(
                                "/entry/content/div/ul/li[" + (i + 1) + "]/span[@itemprop=" +
                                        "'endtime']",
                                responseDoc
                        );

                tariff.setEndingDate(DateUtils.getDateFromString(
                                endTime_element.getTextContent(),
                                timezone
                        )
                );

                tariffs.add(tariff);
            }
            // The list is assigned only after every item has been read, so an XPath error partway
            // through leaves it unset.
            bancomatObject.setTarifsList(tariffs);


        }
        catch (XPathExpressionException e)
        {
            // After logging and reporting, the method falls through and returns the partly filled
            // object instead of rethrowing.
            BkLog.e(TAG, "", e);
            CrashlyticsManager.report(e);
        }
        return bancomatObject;
    }

}
