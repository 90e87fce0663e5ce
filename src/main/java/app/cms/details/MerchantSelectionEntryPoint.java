package app.cms.details;

/**
 * Declares the no-argument initialize() call made by the merchant selection fragment base.
 */
public interface MerchantSelectionEntryPoint {
    void initialize();
}
