/*
 * Holds a list of tickets as a BusinessObject, together with start and row-count values that the
 * setters store without checking them against the list. A ticket can be looked up by PND number,
 * ignoring case, or checked by list membership. The list is handed to and taken from callers by
 * reference.
 */
package group.flowbird.mpp.model;

import group.flowbird.mpp.reimpl.webservices.BusinessObject;

import java.util.ArrayList;
import java.util.List;

public class TicketsList implements BusinessObject{

    // ================================================================================================================
    // Fields
    // ================================================================================================================

    private int mNumRows;
    private int mStart;

    private List<Ticket> mTicketList;

    // ================================================================================================================
    // Constructors
    // ================================================================================================================

    public TicketsList() {
        super();
        this.mTicketList = new ArrayList<Ticket>();
    }

    // ================================================================================================================
    // Getters/Setters
    // ================================================================================================================

    public int getNumRows() {
        return mNumRows;
    }

    public int getStart() {
        return mStart;
    }

    /**
     * Searches the list for a ticket with the same PND number (ignoring case).
     * @param ticket to search
     * @return the matching ticket, or null if none matches
     */
    public Ticket getTicketWithTheSameID(
            final Ticket ticket) {

        // A null ticket or a null PND number throws NullPointerException, here or in the
        // comparison below, as does any listed ticket whose PND number is null. The first match in
        // list order wins, so with "ab1" and "AB1" both present, whichever comes first is
        // returned.
        final String pndNumber = ticket.getPndNumber();

        for (final Ticket foundTicket : mTicketList) {

            if (pndNumber.compareToIgnoreCase(foundTicket.getPndNumber()) == 0) {

                return foundTicket;
            }
        }

        return null;
    }

    public List<Ticket> getTicketsList() {
        return mTicketList;
    }

    /**
     * Matches through List.contains, so the result follows Ticket's equals rather than the
     * case-insensitive PND comparison used by getTicketWithTheSameID.
     */
    public boolean isTicketStillValid(final Ticket oldTicket) {

        return mTicketList.contains(oldTicket);
    }

    public void setNumRows(final int numRows) {
        this.mNumRows = numRows;
    }

    public void setStart(final int start) {
        this.mStart = start;
    }

    public void setTicketsList(final List<Ticket> ticketsList) {
        this.mTicketList = ticketsList;
    }

}
