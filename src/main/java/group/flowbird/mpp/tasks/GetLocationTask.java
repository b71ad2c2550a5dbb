/*
 * Geocodes a place name off the main thread. doInBackground sends the encoded name to the Google
 * Maps geocoding JSON endpoint, reads the whole response, and builds an Address from the first
 * result's locality, region, country and coordinates. The address and the parsed response live in
 * fields shared between the two AsyncTask phases. onPostExecute reads the address on the UI thread
 * and tells every registered listener either the coordinates or a failure. Listeners should be
 * added before execute, since they are only consulted when the result is posted.
 */
package group.flowbird.mpp.tasks;

import android.location.Address;
import android.net.Uri;
import android.os.AsyncTask;

import group.flowbird.mpp.utils.BkLog;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GetLocationTask extends AsyncTask<String, Void, Void>{


    private List<GeocodingTask.GeoCodingListener> listeners;

    private Address address;
    private JSONObject geocodeResult;

    public GetLocationTask() {
        listeners = new ArrayList<GeocodingTask.GeoCodingListener>();
    }

    public void addListener(GeocodingTask.GeoCodingListener listener) {
        listeners.add(listener);
    }

    public void removeListener(GeocodingTask.GeoCodingListener listener) {
        listeners.remove(listener);
    }


    @Override
    protected Void doInBackground(String... strings) {

        // Only the first argument is used, so execute needs at least one string.
        String nameToSearchFor = strings[0];
        // The name is percent-encoded so that reserved characters stay part of the address value.
        nameToSearchFor = Uri.encode(nameToSearchFor);
        String query = "http://maps.googleapis.com/maps/api/geocode/json?address=" + nameToSearchFor + "&sensor=false";
        BkLog.v("GetLocationTask", "Geocoding " + strings[0] + "; the query is : " + query);


        // Every path that ends before an Address is built leaves this null, which onPostExecute
        // reports as a failure.
        address = null;
        HttpClient client = new DefaultHttpClient();
        HttpGet get = new HttpGet(query);
        StringBuilder builder = new StringBuilder();
        HttpResponse response1 = null;
        try {
            response1 = client.execute(get);
            int statusCode = response1.getStatusLine().getStatusCode();


            // Any other status skips parsing, so the address stays null and listeners get
            // onGeoCodingFailed.
            if (statusCode == 200) {
                HttpEntity entity = response1.getEntity();
                InputStream content = entity.getContent();
                InputStreamReader reader = new InputStreamReader(content, "UTF-8");
                int i;
                while ((i = reader.read()) != -1) {
                    builder.append((char) i);
                }
                try {
                    this.geocodeResult = new JSONObject(builder.toString());
                    // The address is created once the first result is found, so a JSONException from
                    // the component lookups still leaves it non-null, while an empty results array
                    // leaves it null.

                    JSONArray geocodeAddressArr = ((JSONArray) geocodeResult.get("results")).getJSONObject(0).getJSONArray("address_components");
                    this.address = new Address(Locale.getDefault());
                    // Components are matched by fixed position (0, 2 and 3) and only by their
                    // first type. For example, if component 0's first type is "route", no locality
                    // is set. A response with fewer than four components throws at the get(3)
                    // lookup, keeping whatever was set before it.
                    if (((JSONArray) ((JSONObject) geocodeAddressArr.get(0)).get("types")).getString(0).compareTo("locality") == 0) {
                        this.address.setLocality( ((JSONObject) geocodeAddressArr.get(0)).getString("long_name") );
                    }

                    if (((JSONArray) ((JSONObject) geocodeAddressArr.get(2)).get("types")).getString(0).compareTo("administrative_area_level_1") == 0) {
                        this.address.setAdminArea( ((JSONObject) geocodeAddressArr.get(2)).getString("long_name") );
                    }

                    if (((JSONArray) ((JSONObject) geocodeAddressArr.get(3)).get("types")).getString(0).compareTo("country") == 0) {
                        this.address.setCountryName( ((JSONObject) geocodeAddressArr.get(3)).getString("long_name") );
                    }

                } catch (JSONException e) {
                    BkLog.e("GetLocationTask", "", e);
                }

                // Coordinates default to 0.0, so an Address built without a readable geometry is
                // still reported as a success at (0, 0).
                double lon = 0.0D;
                double lat = 0.0D;
                try {
                    if (this.geocodeResult != null) {
                        lon = ((JSONArray) this.geocodeResult.get("results")).getJSONObject(0).getJSONObject("geometry").getJSONObject("location").getDouble("lng");
                        lat = ((JSONArray) this.geocodeResult.get("results")).getJSONObject(0).getJSONObject("geometry").getJSONObject("location").getDouble("lat");
                    }
                } catch (JSONException e) {
                    BkLog.e("GetLocationTask", "", e);
                }

                // the address is still null when the response was not valid JSON
                if (this.address != null) {
                    this.address.setLatitude(lat);
                    this.address.setLongitude(lon);
                }
            }
        } catch (IOException e) {
            // A network or read failure is only logged; if it happens before an Address is built,
            // listeners are told of failure.
            BkLog.e("GetLocationTask", "", e);
        }

        return null;
    }

    @Override
    protected void onPostExecute(Void unused) {
        // onGeoCodingFailed always receives false here, and the double coordinates are narrowed to
        // float.
        if (address == null) {
            for (GeocodingTask.GeoCodingListener listener : listeners)
                listener.onGeoCodingFailed(false);
        } else {
            for (GeocodingTask.GeoCodingListener listener : listeners)
                listener.onGeoCodingSucceeded((float) address.getLatitude(), (float) address.getLongitude());
        }
    }
}
