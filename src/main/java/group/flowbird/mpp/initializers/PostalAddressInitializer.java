/*
 * Fills a PostalAddress from the span children of one XHTML element. It looks up each of the four
 * known itemprop names in turn and passes both the element and its string value to the matching
 * setter. The target and source are kept in fields for the length of a call, so one instance
 * should not serve two calls at once.
 */
package group.flowbird.mpp.initializers;

import group.flowbird.mpp.model.PostalAddress;
import group.flowbird.mpp.reimpl.webservices.initializer.Initializer;
import group.flowbird.mpp.utils.XhtmlUtils;

import org.w3c.dom.Element;

public class PostalAddressInitializer implements Initializer {
	PostalAddress postalAddress;
	Element source;

	/**
	 * The XPath is relative to source, so only direct span children count; a missing span leaves
	 * that address field untouched, and an itemId outside the four cases is ignored.
	 */
	private void handleElement(String itemId) {
		Element e = XhtmlUtils.getElementForXpath("./span[@itemprop='" + itemId + "']", source);
		if (e != null) {
			String value = XhtmlUtils.getStringValueFromElement(e);
			switch (itemId) {
				case "streetAddress": postalAddress.setStreetAddress(e, value); break;
				case "addressLocality": postalAddress.setAddressLocality(e, value); break;
				case "postalCode": postalAddress.setPostalCode(e, value); break;
				case "addressCountry": postalAddress.setAddressCountry(e, value); break;
			}
		}
	}

	/**
	 * Untyped entry point required by Initializer; arguments of other types fail with
	 * ClassCastException.
	 */
	@Override
	public Object initBusinessObject(Object businessObject, Object sourceNode) {
		return initBusinessObject((PostalAddress)businessObject, (Element)sourceNode);
	}

	/**
	 * Fields are handled in a fixed order, and each lookup is independent, so a missing street
	 * does not stop the locality, postal code or country from being set.
	 */
	public PostalAddress initBusinessObject(PostalAddress businessObject, Element sourceNode) {
		postalAddress = businessObject;
		source = sourceNode;

		handleElement("streetAddress");
		handleElement("addressLocality");
		handleElement("postalCode");
		handleElement("addressCountry");

		return businessObject;
	}
}
