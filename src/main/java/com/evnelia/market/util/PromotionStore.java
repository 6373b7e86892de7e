/*
 * Keeps a newest-first list of promotion records that is loaded once from the default shared
 * preferences and written back in full after each addition. A single instance is created lazily
 * from the first context given, and later contexts are ignored. Each record is a StringTriple of
 * promotion, referrer and key, and lookups go by key.
 */
package com.evnelia.market.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedList;

public final class PromotionStore {
    private static PromotionStore INSTANCE;
    private final Context context;
    private LinkedList promotions;
    private SharedPreferences prefs;

    private PromotionStore(Context context) {
        this.context = context;
        this.prefs = PreferenceManager.getDefaultSharedPreferences(context);
        // The list is read only here, so later changes that other code makes to the preference are
        // not seen.
        this.promotions = this.loadPromotions();
    }

    public static PromotionStore getInstance(Context context) {
        if (INSTANCE == null)
            INSTANCE = new PromotionStore(context);
        return INSTANCE;
    }

    // Entries are stored space-separated, each as "first:third:second".
    private LinkedList loadPromotions() {
        String promotionsValue = this.prefs.getString("promotion_list", null);
        LinkedList localPromotions = new LinkedList();
        StringTriple promotion;

        if (promotionsValue != null && promotionsValue.length() != 0) {
            // Fields must not contain a space or a colon, or they won't split back into the same
            // record.
            String[] promotions = promotionsValue.split(" ");

            int i = 0;
            for (int len = promotions.length; i < len; ++i) {
                promotion = new StringTriple();
                // A limit of -1 keeps trailing empty strings, so "p:k:" still yields three parts
                // with an empty referrer.
                String[] data = promotions[i].split(":", -1);
                promotion.first = data[0];
                // The stored order is first, third, second, so the key is the middle part.
                promotion.third = data[1];
                promotion.second = data[2];
                localPromotions.add(promotion);
            }
        }

        return localPromotions;
    }

    /**
     * Scans from the front, so it returns the newest record with this key, or null if none has it.
     * The key must not be null.
     */
    public final StringTriple findByKey(String key) {
        Iterator promotionIterator = promotions.iterator();
        StringTriple promotion;
        do {
            if (!promotionIterator.hasNext())
                return null;
            promotion = ((StringTriple) promotionIterator.next());
        } while (!key.equals(promotion.third));
        return promotion;
    }

    public final void addPromotion(String promotion, String referrer, String key) {
        StringTriple stringTriple = new StringTriple();
        stringTriple.first = promotion;
        // A null referrer is stored as empty so that it serialises as nothing rather than the text
        // "null".
        stringTriple.second = referrer == null ? "" : referrer;
        stringTriple.third = key;
        this.promotions.add(0, stringTriple);
        // Trims the oldest entries from the tail. Once the list passes 60 it drops back to 35, so
        // 61 entries become 35 and trimming then waits another 26 additions.
        if (this.promotions.size() > 60) {
            try {
                while (this.promotions.size() > 35)
                    this.promotions.remove(this.promotions.size() - 1);
            } catch (Exception ignored) {
            }
        }
        Collection promotions = this.promotions;
        SharedPreferences.Editor prefsEditor = this.prefs.edit();
        if (promotions != null && !promotions.isEmpty()) {
            StringBuffer value = new StringBuffer();
            Iterator iterator = promotions.iterator();
            for (int i = 0; iterator.hasNext(); ++i) {
                StringTriple each = (StringTriple) iterator.next();
                if (i > 0) {
                    value.append(' ');
                }
                // Written as first:third:second to match the order loadPromotions reads.
                value.append(each.first).append(':').append(each.third).append(":").append(each.second);
            }
            prefsEditor.putString("promotion_list", value.toString());
        } else {
            prefsEditor.remove("promotion_list");
        }
        prefsEditor.commit();
    }
}
