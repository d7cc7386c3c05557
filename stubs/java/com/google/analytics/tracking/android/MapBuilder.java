// Stand-in for Google Analytics v3's MapBuilder (no registry serves it): builds the hit's
// parameters under the measurement protocol's names.
package com.google.analytics.tracking.android;

import java.util.HashMap;
import java.util.Map;

public class MapBuilder {
    private final Map<String, String> map = new HashMap<String, String>();

    public static MapBuilder createAppView() {
        return new MapBuilder().set("&t", "appview");
    }

    public static MapBuilder createTransaction(String transactionId, String affiliation, Double revenue,
                                               Double tax, Double shipping, String currencyCode) {
        return new MapBuilder().set("&t", "transaction").set("&ti", transactionId).set("&ta", affiliation)
                .set("&tr", String.valueOf(revenue)).set("&tt", String.valueOf(tax))
                .set("&ts", String.valueOf(shipping)).set("&cu", currencyCode);
    }

    public static MapBuilder createItem(String transactionId, String name, String sku, String category,
                                        Double price, Long quantity, String currencyCode) {
        return new MapBuilder().set("&t", "item").set("&ti", transactionId).set("&in", name).set("&ic", sku)
                .set("&iv", category).set("&ip", String.valueOf(price)).set("&iq", String.valueOf(quantity))
                .set("&cu", currencyCode);
    }

    public MapBuilder set(String key, String value) {
        map.put(key, value);
        return this;
    }

    public Map<String, String> build() {
        return new HashMap<String, String>(map);
    }
}
