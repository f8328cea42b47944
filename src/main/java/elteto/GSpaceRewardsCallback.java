/*
 * Handles the reward query made when a GSpace closes. It stores the returned orders on the shared
 * SpinAdManager for consumeGSpaceOrder, and passes the primary listener a JSON array string
 * holding each order's reward id and order id. Query errors are only logged.
 */
package elteto;

import app.crypto.XorCipher;
import android.util.Log;

import com.spin.ok.gp.OkSpin;
import com.spin.ok.gp.model.GSpaceReward;
import com.spin.ok.gp.utils.Error;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

class GSpaceRewardsCallback implements OkSpin.QueryGSpaceRewardsCallback {

    /**
     * Gives access to the manager whose order list and listener this callback reads and writes.
     */
    final SpinEventListener parent;

    GSpaceRewardsCallback(SpinEventListener parent) {
        this.parent = parent;
    }

    @Override
    public void onGetGSRewards(GSpaceReward gSpaceReward) {
        try {
            List<GSpaceReward.GSpaceOrder> gsOrders = gSpaceReward.getOrders();
            // Stored before the emptiness check, so a null or empty result also replaces any
            // earlier orders.
            parent.manager.gSpaceOrders = gsOrders;

            if (gsOrders != null && gsOrders.size() > 0) {
                JSONArray orders = new JSONArray();
                for (int i = 0; i < gsOrders.size(); i++) {
                    JSONObject orderData = new JSONObject();
                    GSpaceReward.GSpaceOrder order = gsOrders.get(i);
                    // One JSON object per order, reward id first and then order id, in the SDK's
                    // list order.
                    orderData.put(XorCipher.xorToString(new byte[]{}, ""), order.getRewardId());
                    orderData.put(XorCipher.xorToString(new byte[]{}, ""), order.getOrderId());
                    orders.put(orderData);
                    Log.v(SpinAdManager.TAG,
                            XorCipher.xorToString(new byte[]{}, "") +
                                    order.getRewardId() + XorCipher.xorToString(new byte[]{}, "")
                                    + order.getOrderId() + " " + order.getTimestamp());
                }

                // Rewards go only to the primary listener, never the fallback.
                if (this.parent.manager.listener != null) {
                    this.parent.manager.listener.onGSpaceRewards(orders.toString());
                }
            }
        }
        catch (Exception e) {
        }
    }

    @Override
    public void onGetGSRewardsError(Error error) {
        Log.v(SpinAdManager.TAG, XorCipher.xorToString(new byte[]{}, ""));
    }
}
