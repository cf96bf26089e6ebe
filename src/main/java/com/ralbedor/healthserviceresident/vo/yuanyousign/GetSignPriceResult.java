/*
 * The server's price for a selection: original and current price, both kept as text.
 */
package com.ralbedor.healthserviceresident.vo.yuanyousign;

public class GetSignPriceResult {

    private String OriginalPrice;
    private String CurrentPrice;

    public String getOriginalPrice() {
        return OriginalPrice;
    }

    public String getCurrentPrice() {
        return CurrentPrice;
    }
}
