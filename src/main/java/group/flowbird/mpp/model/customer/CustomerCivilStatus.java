/*
 * Mirrors a customer's civil status (names, gender, job, birth place and date) held in spans under
 * a DOM entry element, pairing each value with its Element. The two-argument setters record
 * values, turning the birth date string into a Date through DateUtils and the birth state
 * abbreviation into a USState. The update methods write new values back, creating a span with an
 * itemprop under the entry point when no element was recorded. Text properties are written as
 * CDATA sections, while the birth date and state are written as plain text.
 */
package group.flowbird.mpp.model.customer;

import group.flowbird.mpp.enumeration.USState;
import group.flowbird.mpp.utils.DateUtils;
import group.flowbird.mpp.utils.XhtmlUtils;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.w3c.dom.CDATASection;
import org.w3c.dom.Element;

public class CustomerCivilStatus {

    // ================================================================================================================
    // Fields
    // ================================================================================================================

    // Properties
    private Element entryPoint;
    /**
     * Each value sits next to the element it was read from. A null element means the next update
     * call creates a new span and appends it to the entry point.
     */
    private String job;
    private Element jobElement;
    private String firstName;
    private Element firstNameElement;
    private String lastName;
    private Element lastNameElement;
    private String gender;
    private Element genderElement;
    private String birthCountry;
    private Element birthCountryElement;
    private String birthCity;
    private Element birthCityElement;
    private USState birthState;
    private Element birthStateElement;
    private Date birthDate;
    private Element birthDateElement;

    // ================================================================================================================
    // Getters/Setters
    // ================================================================================================================

    public String getBirthCountry() {
        return birthCountry;
    }

    public Date getBirthDate() {
        return birthDate;
    }

    /**
     * Returns birthCity under the locality name, matching the birthLocality itemprop written by
     * updateBirthLocality.
     */
    public String getBirthLocality() {
        return birthCity;
    }

    public USState getBirthState() {
        return birthState;
    }

    public Element getEntryPoint() {
        return entryPoint;
    }

    public String getFirstName() {
        return firstName;
    }

    /**
     * Uses the default-style, default-locale date format, which differs from the yyyy-MM-dd text
     * written by updateBirthDate. A null birthDate makes the format call throw.
     */
    public String getFormattedirthDate() {
        return DateFormat.getDateInstance().format(birthDate);
    }

    public String getGender() {
        return gender;
    }

    public String getJob() {
        return job;
    }

    public String getLastName() {
        return lastName;
    }

    /**
     * Does nothing when no element was recorded, leaving birthState as it is. Otherwise the span
     * must still have a parent, since a null getParentNode would throw here.
     */
    public void removeBirthState() {
        if (birthStateElement != null) {
            // Detach from the XML structure
            birthStateElement.getParentNode().removeChild(birthStateElement);
            // With both fields cleared, a later updateBirthState creates a fresh span at the end
            // of the entry point rather than at the old position.
            birthStateElement = null;
            birthState = null;
        }

    }

    public void setBirthCountry(String birthCountry, Element birthCountryElement) {
        this.birthCountry = birthCountry;
        this.birthCountryElement = birthCountryElement;
    }

    /**
     * The string is parsed by DateUtils.getDateFromString, and whatever that returns becomes
     * birthDate.
     */
    public void setBirthDate(String dateString, Element birthDateElement) {
        this.birthDate = DateUtils.getDateFromString(dateString);
        this.birthDateElement = birthDateElement;
    }

    public void setBirthLocality(String birthCity, Element birthCityElement) {
        this.birthCity = birthCity;
        this.birthCityElement = birthCityElement;
    }

    /**
     * Stores the USState looked up by abbreviation rather than the raw string, so updateBirthState
     * later writes that state's getAbbreviation.
     */
    public void setBirthState(String abbreviation, Element birthStateElement) {
        this.birthState = USState.valueOfAbbreviation(abbreviation);
        this.birthStateElement = birthStateElement;
    }

    /**
     * Must be set before any update call that has to create a span, because new spans are created
     * in its owner document and appended to it.
     */
    public void setEntryPoint(Element entryPoint) {
        this.entryPoint = entryPoint;
    }

    public void setFirstName(String firstName, Element firstNameElement) {
        this.firstName = firstName;
        this.firstNameElement = firstNameElement;
    }

    public void setGender(String gender, Element genderElement) {
        this.gender = gender;
        this.genderElement = genderElement;
    }

    public void setJob(String job, Element jobElement) {
        this.job = job;
        this.jobElement = jobElement;
    }

    public void setLastName(String lastName, Element lastNameElement) {
        this.lastName = lastName;
        this.lastNameElement = lastNameElement;
    }

    public void updateBirthCountry(String birthCountry) {
        if (birthCountryElement == null) {
            this.birthCountryElement = entryPoint.getOwnerDocument().createElement("span");
            this.birthCountryElement.setAttribute("itemprop", "birthCountry");
            entryPoint.appendChild(birthCountryElement);
        }
        this.birthCountry = birthCountry;
        // The element is passed to removeFirstChildIfPresent before the new CDATA section is
        // appended, because appendChild adds after any existing children instead of replacing
        // them. The other text updates follow the same order.
        XhtmlUtils.removeFirstChildIfPresent(birthCountryElement);
        // CDATA keeps characters such as < and & in the text without escaping them.
        final CDATASection birthCountryCDATA =
                entryPoint.getOwnerDocument().createCDATASection(this.birthCountry);
        birthCountryElement.appendChild(birthCountryCDATA);
    }

    public void updateBirthDate(Date birthDate) {
        if (birthDateElement == null) {
            birthDateElement = entryPoint.getOwnerDocument().createElement("span");
            birthDateElement.setAttribute("itemprop", "birthDate");
            entryPoint.appendChild(birthDateElement);
        }
        // birthDate must not be null, because the format call below would throw after the span has
        // already been attached.
        this.birthDate = birthDate;
        XhtmlUtils.removeFirstChildIfPresent(birthDateElement);
        // Written as yyyy-MM-dd, so 5 March 1990 becomes "1990-03-05". setTextContent also
        // replaces any children that remain.
        final DateFormat targetFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        birthDateElement.setTextContent(targetFormat.format(birthDate));

    }

    public void updateBirthLocality(String birthCity) {
        if (birthCityElement == null) {
            birthCityElement = entryPoint.getOwnerDocument().createElement("span");
            birthCityElement.setAttribute("itemprop", "birthLocality");
            entryPoint.appendChild(birthCityElement);
        }
        this.birthCity = birthCity;
        XhtmlUtils.removeFirstChildIfPresent(birthCityElement);
        final CDATASection birthCityCDATA =
                entryPoint.getOwnerDocument().createCDATASection(this.birthCity);
        birthCityElement.appendChild(birthCityCDATA);
    }

    /**
     * Unlike the other updates, this one sets the span text before the field. A null birthState
     * throws at getAbbreviation after an empty span may already have been appended.
     */
    public void updateBirthState(USState birthState) {
        if (birthStateElement == null) {
            birthStateElement = entryPoint.getOwnerDocument().createElement("span");
            birthStateElement.setAttribute("itemprop", "birthRegion");
            entryPoint.appendChild(birthStateElement);
        }
        birthStateElement.setTextContent(birthState.getAbbreviation());
        this.birthState = birthState;
    }

    public void updateFirstName(String firstName) {
        if (firstNameElement == null) {
            firstNameElement = entryPoint.getOwnerDocument().createElement("span");
            firstNameElement.setAttribute("itemprop", "givenName");
            entryPoint.appendChild(firstNameElement);
        }
        this.firstName = firstName;
        XhtmlUtils.removeFirstChildIfPresent(firstNameElement);
        // A null first name leaves the span empty instead of holding a CDATA section.
        // updateLastName does the same, while the other text updates always append a section.
        if (firstName != null) {
            final CDATASection firstNameCDATA =
                    entryPoint.getOwnerDocument().createCDATASection(this.firstName);
            firstNameElement.appendChild(firstNameCDATA);
        }
    }

    public void updateGender(String gender) {
        if (genderElement == null) {
            genderElement = entryPoint.getOwnerDocument().createElement("span");
            // Gender is written under the honorificPrefix itemprop.
            genderElement.setAttribute("itemprop", "honorificPrefix");
            entryPoint.appendChild(genderElement);
        }
        this.gender = gender;
        XhtmlUtils.removeFirstChildIfPresent(genderElement);
        final CDATASection genderCDATA =
                entryPoint.getOwnerDocument().createCDATASection(this.gender);
        genderElement.appendChild(genderCDATA);
    }

    public void updateJob(String job) {
        if (jobElement == null) {
            jobElement = entryPoint.getOwnerDocument().createElement("span");
            jobElement.setAttribute("itemprop", "jobTitle");
            entryPoint.appendChild(jobElement);
        }
        this.job = job;
        XhtmlUtils.removeFirstChildIfPresent(jobElement);
        final CDATASection jobCDATA =
                entryPoint.getOwnerDocument().createCDATASection(this.job);
        jobElement.appendChild(jobCDATA);
    }

    public void updateLastName(String lastName) {
        if (lastNameElement == null) {
            lastNameElement = entryPoint.getOwnerDocument().createElement("span");
            lastNameElement.setAttribute("itemprop", "familyName");
            entryPoint.appendChild(lastNameElement);
        }
        this.lastName = lastName;
        XhtmlUtils.removeFirstChildIfPresent(lastNameElement);
        if (lastName != null) {
            final CDATASection lastNameCDATA =
                    entryPoint.getOwnerDocument().createCDATASection(this.lastName);
            lastNameElement.appendChild(lastNameCDATA);
        }
    }

}
