/*
 * Loads the ad list from the bundled adx.json asset in the background and then shows it in the
 * given MarketView. doInBackground reads the asset into a string, parses its "array" entries into
 * MarketItem objects and appends them to the view's items list. onPostExecute then swaps the
 * loading view for the content view and hands that same list to the adapter, so the adapter only
 * gets items after the background step has finished.
 */
package ads;

import android.view.View;

import lib.core.AppContextHolder;
import lib.core.task.async.AsyncTaskBase;
import lib.support.common.load.resource.util.AppUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.plus.adx.MarketView;

import java.io.InputStream;

public class AdLoadTask extends AsyncTaskBase<Object> {

    public final MarketView view;

    public AdLoadTask(MarketView view) {
        this.view = view;
    }

    @Override
    public void onPostExecute(Object o) {
        super.onPostExecute(o);

        view.loadingView.setVisibility(View.GONE);
        view.contentView.setVisibility(View.VISIBLE);

        view.adapter.setItems(view.items);
    }

    @Override
    public Object doInBackground() {
        // Declared outside the try so the finally block can close it whether or not reading
        // succeeded; a failed open leaves it null and json empty.
        InputStream fileInputStream = null;
        String json = "";
        try {
            fileInputStream = AppContextHolder.getInstance().context.getAssets().open("adx.json");
            // read json file stream
            json = AppUtils.streamToString(fileInputStream);
        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            if (fileInputStream != null) {
                try {
                    fileInputStream.close();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        }

        // parse json object
        JSONObject object = JSON.parseObject(json);
        JSONArray array = object.getJSONArray("array");

        // Entries keep their array order and are appended, so anything already in view.items stays
        // in front of them.
        for (int i = 0; i < array.size(); ++i) {
            JSONObject subObj = array.getJSONObject(i);

            MarketItem item = new MarketItem();
            item.title = subObj.getString("title");
            item.dec = subObj.getString("dec");
            item.packageName = subObj.getString("packageName");
            item.icon = subObj.getString("icon");
            item.score = subObj.getFloat("score");
            item.type = subObj.getInteger("type");

            view.items.add(item);
        }
        return null;
    }
}
