/*
 * Plain data holder with two public string arrays, no logic, and null fields until assigned.
 */
package billing;

/**
 * The game's product details query (JSON): one-time product ids and subscription ids
 */
public class ProductDetailsRequest {
  public String[] productIds;
  public String[] productType;
}
