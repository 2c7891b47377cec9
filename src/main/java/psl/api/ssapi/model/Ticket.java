/*
 * Represents a ticket as returned by getTicket: its identifiers, the seats with their passengers,
 * journey and pickup details, operator and bus type, status, and the outcome of any cancellation.
 * Every field is a plain value with a matching getter and setter and no checks, so objects are
 * filled in field by field and any field can stay unset. Object fields start null and the one
 * boolean starts false.
 */
package psl.api.ssapi.model;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "Ticket")
@XmlRootElement(name = "Ticket")
public class Ticket {
	/**
	 * tin is the value that getTicket and getCancellationData look tickets up by, and
	 * CancellationRequest uses the same kind of value to name the ticket to cancel; pnr is held
	 * separately.
	 */
	private String tin;
	private String pnr;
	/**
	 * Uses the same InventoryItem type as BlockRequest, one element per seat. The getter returns
	 * the stored list itself, so changes made through it affect this ticket.
	 */
	private List<InventoryItem> inventoryItems;

	private Long inventoryId;
	/**
	 * The journey date is a full java.util.Date here, while the service side passes it as a
	 * DateParameter.
	 */
	private Date doj;
	private Long sourceCityId;
	private Long pickupLocationId;
	private String pickupLocation;
	private String pickUpLocationAddress;
	private String pickupLocationLandmark;
	private String pickUpContactNo;
	/**
	 * pickupTime is a Long number rather than a Date, and the setter stores whatever number it is
	 * given without converting it.
	 */
	private Long pickupTime;
	private Long destinationCityId;

	//cancellation data
	private String cancellationPolicy;
	/**
	 * This is a primitive boolean, so a ticket on which it was never set reads as not allowing
	 * partial cancellation.
	 */
	private boolean partialCancellationAllowed;

	/**
	 * status is free text; nothing here ties it to the BOOKED, BLOCKED and CANCELLED constants of
	 * TICKET_STATUS.
	 */
	private String status;
	private Date dateOfIssue;
	private String travels;
	private String busType;

	/**
	 * refundAmount and cancellationCharges are single totals for the whole ticket, unlike the
	 * keyed maps in CancellationData, and they stay null until set.
	 */
	private BigDecimal refundAmount;
	private BigDecimal cancellationCharges;
	private Date dateOfCancellation;


	public String getTin() {
		return tin;
	}

	public void setTin(String tin) {
		this.tin = tin;
	}

	public String getPnr() {
		return pnr;
	}

	public void setPnr(String pnr) {
		this.pnr = pnr;
	}

	public List<InventoryItem> getInventoryItems() {
		return inventoryItems;
	}

	public void setInventoryItems(List<InventoryItem> inventoryItems) {
		this.inventoryItems = inventoryItems;
	}

	public Long getInventoryId() {
		return inventoryId;
	}

	public void setInventoryId(Long inventoryId) {
		this.inventoryId = inventoryId;
	}

	public Date getDoj() {
		return doj;
	}

	public void setDoj(Date doj) {
		this.doj = doj;
	}

	public Long getSourceCityId() {
		return sourceCityId;
	}

	public void setSourceCityId(Long sourceCityId) {
		this.sourceCityId = sourceCityId;
	}

	public Long getPickupLocationId() {
		return pickupLocationId;
	}

	public void setPickupLocationId(Long pickupLocationId) {
		this.pickupLocationId = pickupLocationId;
	}

	public String getPickupLocation() {
		return pickupLocation;
	}

	public void setPickupLocation(String pickupLocation) {
		this.pickupLocation = pickupLocation;
	}

	public String getPickUpLocationAddress() {
		return pickUpLocationAddress;
	}

	public void setPickUpLocationAddress(String pickUpLocationAddress) {
		this.pickUpLocationAddress = pickUpLocationAddress;
	}

	public String getPickupLocationLandmark() {
		return pickupLocationLandmark;
	}

	public void setPickupLocationLandmark(String pickupLocationLandmark) {
		this.pickupLocationLandmark = pickupLocationLandmark;
	}

	public String getPickUpContactNo() {
		return pickUpContactNo;
	}

	public void setPickUpContactNo(String pickUpContactNo) {
		this.pickUpContactNo = pickUpContactNo;
	}

	public Long getPickupTime() {
		return pickupTime;
	}

	public void setPickupTime(Long pickupTime) {
		this.pickupTime = pickupTime;
	}

	public Long getDestinationCityId() {
		return destinationCityId;
	}

	public void setDestinationCityId(Long destinationCityId) {
		this.destinationCityId = destinationCityId;
	}

	public String getCancellationPolicy() {
		return cancellationPolicy;
	}

	public void setCancellationPolicy(String cancellationPolicy) {
		this.cancellationPolicy = cancellationPolicy;
	}

	public boolean isPartialCancellationAllowed() {
		return partialCancellationAllowed;
	}

	public void setPartialCancellationAllowed(boolean partialCancellationAllowed) {
		this.partialCancellationAllowed = partialCancellationAllowed;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public Date getDateOfIssue() {
		return dateOfIssue;
	}

	public void setDateOfIssue(Date dateOfIssue) {
		this.dateOfIssue = dateOfIssue;
	}

	public String getTravels() {
		return travels;
	}

	public void setTravels(String travels) {
		this.travels = travels;
	}

	public String getBusType() {
		return busType;
	}

	public void setBusType(String busType) {
		this.busType = busType;
	}

	public BigDecimal getRefundAmount() {
		return refundAmount;
	}

	public void setRefundAmount(BigDecimal refundAmount) {
		this.refundAmount = refundAmount;
	}

	public BigDecimal getCancellationCharges() {
		return cancellationCharges;
	}

	public void setCancellationCharges(BigDecimal cancellationCharges) {
		this.cancellationCharges = cancellationCharges;
	}

	public Date getDateOfCancellation() {
		return dateOfCancellation;
	}

	public void setDateOfCancellation(Date dateOfCancellation) {
		this.dateOfCancellation = dateOfCancellation;
	}
}
