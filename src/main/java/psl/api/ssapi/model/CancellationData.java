/*
 * Holds a ticket's cancellation terms as returned by getCancellationData: whether the ticket can
 * be cancelled at all or only in part, plus two String-keyed maps of amounts, one for fares and
 * one for cancellation charges.
 */
package psl.api.ssapi.model;

import java.math.BigDecimal;
import java.util.Map;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "CancellationData")
@XmlRootElement(name = "CancellationData")
public class CancellationData {
    /**
     * Both flags are primitives, so an object whose flags were never set reads as neither
     * cancellable nor partially cancellable.
     */
    private boolean cancellable;
    private boolean partiallyCancellable;
    /**
     * The maps stay null until set, and the getters hand back the stored map itself, so changes
     * made through them affect this object.
     */
    private Map<String,BigDecimal> fares;
    private Map<String,BigDecimal> cancellationCharges;

    public boolean isCancellable() {
        return cancellable;
    }

    public void setCancellable(boolean cancellable) {
        this.cancellable = cancellable;
    }

    public Map<String, BigDecimal> getFares() {
        return fares;
    }

    public void setFares(Map<String, BigDecimal> fares) {
        this.fares = fares;
    }

    public Map<String, BigDecimal> getCancellationCharges() {
        return cancellationCharges;
    }

    public void setCancellationCharges(Map<String, BigDecimal> cancellationCharges) {
        this.cancellationCharges = cancellationCharges;
    }

    public boolean isPartiallyCancellable() {
        return partiallyCancellable;
    }

    public void setPartiallyCancellable(boolean partiallyCancellable) {
        this.partiallyCancellable = partiallyCancellable;
    }
}
