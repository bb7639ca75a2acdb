/*
 * Read-only holder for one purchasable item: its sku, a json string, the display title, the price
 * and description as text, and a paid flag. All values are fixed at construction.
 */
package com.melretia.abc.cards.kids.sounds.numbers.figures.models;

public class SkuItemModel {

    private String sku;
    private String title;
    private String price;
    private String skuJson;
    private String description;
    private boolean isPaid;

    /**
     * The argument order differs from the field order: skuJson comes first and sku second, so
     * check the order at each call site.
     */
    public SkuItemModel(String skuJson, String sku, String title, String price, String description, boolean isPaid) {
        this.skuJson = skuJson;
        this.sku = sku;
        this.title = title;
        this.price = price;
        this.description = description;
        this.isPaid = isPaid;
    }

    public String getSku() {
        return sku;
    }

    public String getTitle() {
        return title;
    }

    public String getPrice() {
        return price;
    }

    public String getSkuJson() {
        return skuJson;
    }

    public String getDescription() {
        return description;
    }

    public boolean isPaid() {
        return isPaid;
    }
}
