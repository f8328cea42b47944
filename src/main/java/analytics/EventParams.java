/*
 * Plain public fields with no checks; both stay null until assigned.
 */
package analytics;

/**
 * Purchase event fields: the sku type and product of a purchase
 */
public class EventParams {
  public String skuType;
  public String productId;
}
