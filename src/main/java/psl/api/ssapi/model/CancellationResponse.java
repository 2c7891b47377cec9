/*
 * Carries the amounts for the seats named in one cancellation request. The service also adds both
 * amounts to running totals on the ticket, so a later partial cancellation returns only its own
 * seats' amounts.
 */
package psl.api.ssapi.model;

import java.math.BigDecimal;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Sums over the seats of one cancellation.
 */
@XmlType(name = "CancellationResponse")
@XmlRootElement(name = "CancellationResponse")
public class CancellationResponse {
    /**
     * The cancelled seats' fares minus the charge, for example 450.00 − 45.00 = 405.00.
     */
    private BigDecimal refundAmount;
    private BigDecimal cancellationCharge;

    public BigDecimal getRefundAmount() {
        return refundAmount;
    }

    public void setRefundAmount(BigDecimal refundAmount) {
        this.refundAmount = refundAmount;
    }

    public BigDecimal getCancellationCharge() {
        return cancellationCharge;
    }

    public void setCancellationCharge(BigDecimal cancellationCharge) {
        this.cancellationCharge = cancellationCharge;
    }
}
