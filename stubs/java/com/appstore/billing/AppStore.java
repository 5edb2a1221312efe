// Stand-in for the app store's billing service (the real store's billing client is not available
// here). Not a real library: it holds only the purchases a test has put in it with putPurchase.
package com.appstore.billing;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The store answers unpaid: buying a product is cancelled and a restore finds nothing, unless a
 * test has put a purchase of that product in it with {@link #putPurchase(String, String)}. Answers
 * to a purchase arrive on the main thread, as the store's purchase dialog would give them.
 */
public final class AppStore {

    public interface PurchaseListener {
        void onPurchased(Purchase purchase);

        void onPurchaseCancelled();
    }

    public static final class Purchase {
        private final String mProductId;
        private final String mPurchaseToken;
        private final String mPackageName;

        Purchase(String productId, String purchaseToken, String packageName) {
            mProductId = productId;
            mPurchaseToken = purchaseToken;
            mPackageName = packageName;
        }

        public String getProductId() {
            return mProductId;
        }

        public String getPurchaseToken() {
            return mPurchaseToken;
        }

        public String getPackageName() {
            return mPackageName;
        }
    }

    private static final Map<String, String> sPurchases = new LinkedHashMap<>();

    private AppStore() {
    }

    /** For tests only: the store now holds a paid purchase of productId with this token. */
    public static synchronized void putPurchase(String productId, String purchaseToken) {
        sPurchases.put(productId, purchaseToken);
    }

    /** For tests only: the store forgets every purchase. */
    public static synchronized void clearPurchases() {
        sPurchases.clear();
    }

    /** Opens the store's purchase of productId; the listener hears the outcome. */
    public static void purchase(Activity activity, String productId, PurchaseListener listener) {
        final String packageName = activity.getPackageName();
        final String token;
        synchronized (AppStore.class) {
            token = sPurchases.get(productId);
        }
        new Handler(Looper.getMainLooper()).post(() -> {
            if (token != null) {
                listener.onPurchased(new Purchase(productId, token, packageName));
            } else {
                listener.onPurchaseCancelled();
            }
        });
    }

    /** The purchases the store holds for this app. */
    public static synchronized List<Purchase> getPurchases(Context context) {
        List<Purchase> purchases = new ArrayList<>();
        for (Map.Entry<String, String> entry : sPurchases.entrySet()) {
            purchases.add(new Purchase(entry.getKey(), entry.getValue(), context.getPackageName()));
        }
        return purchases;
    }
}
