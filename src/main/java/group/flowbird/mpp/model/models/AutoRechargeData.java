package group.flowbird.mpp.model.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Automatic top-up of an e-purse: when active, amount (in cents) is charged to the payment method
 * with uid paymentMethod once the balance falls below the account's minimum threshold.
 */
public class AutoRechargeData implements Serializable {

    @SerializedName("active")
    private boolean active;

    @SerializedName("paymentMethod")
    private String paymentMethod;

    @SerializedName("amount")
    private Double amount;

    public boolean isActive() {
        return active;
    }

    public String getPaymentMethod() {
        return paymentMethod;
    }

    public Double getAmount() {
        return amount;
    }
}
