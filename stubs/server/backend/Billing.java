package backend;

/**
 * The card-payment (billing) stand-in of the back-end stand-in: no payment service can be reached
 * here, so a payment by card or by a payment service answers unpaid, unless a test sets it to paid.
 */
public final class Billing {

    private static volatile boolean paid;

    private Billing() {
    }

    /** Only tests call this: whether the payment service accepts the card payments from now on. */
    public static void setPaid(boolean paid) {
        Billing.paid = paid;
    }

    static boolean isPaid() {
        return paid;
    }
}
