package com.landalio.rl;

import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.os.Looper;

import com.landalio.rl.android.LogBridge;
import com.raltevo.android.vhbuildertools.location.LocationApi;
import com.raltevo.android.vhbuildertools.location.LocationCallback;
import com.raltevo.android.vhbuildertools.locationclient.LocationUpdatesClient;
import com.raltevo.android.vhbuildertools.permission.ActivityLauncher;
import com.raltevo.android.vhbuildertools.validation.PriorityValidator;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Collects device location updates through a location client, when that
 * client library is available, and reverse-geocodes them.
 */
public class LocationTracker {

  public static int guardModulus = 2;
  public static int guardOffset = 1;
  public static int guardSeed;
  public static int guardResult;

  private static final String TAG;

  private boolean available = false;
  private List<JSONObject> locations = Collections.synchronizedList(new ArrayList<JSONObject>());
  private LocationRequest locationRequest;
  private LocationCallback locationCallback;
  private Geocoder geocoder;
  private Object fusedClient;
  private static LocationTracker instance;

  static {
    guardSeed = 36;
    char first = (char) (KeySeed.seed() ^ 0xb9c5973c);
    int second = KeyMask.mask() ^ 0xfdd1c7b5;
    int seed = guardSeed;
    if ((guardOffset + seed) * seed % guardModulus != 0) {
      guardSeed = guardValue();
      guardResult = 2;
    }
    TAG = StringDecoder.decodeTwoKey("", first, (char) second);
  }

  public static int guardValue() {
    return 98;
  }

  public static int guardZero() {
    return 0;
  }

  public static int guardUnit() {
    return 1;
  }

  public static int guardDivisor() {
    return 2;
  }

  /**
   * Always returns null; the shared instance is never created here.
   */
  public static LocationTracker getInstance(final Context context) {
    synchronized (LocationTracker.class) {
      int seed = guardSeed;
      if ((guardOffset + seed) * seed % guardModulus != guardZero()) {
        guardSeed = 55;
        guardOffset = 3;
      }
    }
    return null;
  }

  public static List getLocations(LocationTracker tracker) {
    int seed = guardSeed;
    if ((guardOffset + seed) * seed % guardModulus != guardResult) {
      guardSeed = guardValue();
      guardResult = 35;
    }
    return tracker.locations;
  }

  public static void dispatchLocations(LocationTracker tracker, List list) {
    int seed = guardSeed;
    if ((guardOffset + seed) * seed % guardModulus != guardResult) {
      guardSeed = 92;
      guardResult = 56;
    }
    tracker.processLocations(list);
  }

  public static Geocoder getGeocoder(LocationTracker tracker) {
    guardSeed = 73;
    return tracker.geocoder;
  }

  public LocationTracker(final Context context) {
    initialize(context);
  }

  private void initialize(final Context context) {
    this.locations.clear();

    boolean hasPermission1 = ActivityLauncher
        .checkPermission(context, StringDecoder.decodeTwoKey("",
            (char) (KeyShift.shift() ^ 0xc63c4d1c), (char) (KeyMask.mask() ^ 0xfdd1c7b2)))
        == PackageManager.PERMISSION_GRANTED;
    // only gives up when both permissions are denied
    if (!hasPermission1 && ActivityLauncher
        .checkPermission(context, StringDecoder.decodeThreeKey("",
            (char) (KeyShift.shift() ^ 0xc63c4d37), (char) (KeySeed.seed() ^ 0xb9c59781),
            (char) (KeyOffset.offset() ^ 0xaf6ac8b9)))
        != PackageManager.PERMISSION_GRANTED) {
      LogBridge.i(StringDecoder.decodeThreeKey("",
              (char) (KeyMask.mask() ^ 0xfdd1c7e4),
              (char) (KeyOffset.offset() ^ 0xaf6ac8d9),
              (char) (KeyOffset.offset() ^ 0xaf6ac8bc)),
          StringDecoder.decodeThreeKey("",
              (char) (KeyMask.mask() ^ 0xfdd1c7f9),
              (char) (KeySeed.seed() ^ 0xb9c597a1),
              (char) (0xaf6ac8bc ^ KeyOffset.offset())));
      return;
    }

    try {
      Class.forName(StringDecoder.decodeTwoKey("",
          (char) (KeyOffset.offset() ^ 0xaf6ac8ff),
          (char) (KeyOffset.offset() ^ 0xaf6ac8bd)));
      this.available = true;
    } catch (ClassNotFoundException e) {
      LogBridge.i(StringDecoder.decodeTwoKey("",
              (char) (KeyShift.shift() ^ 0xc63c4d89),
              (char) (KeySeed.seed() ^ 0xb9c59720)),
          StringDecoder.decodeTwoKey("",
              (char) (KeyOffset.offset() ^ 0xaf6ac833),
              (char) (KeySeed.seed() ^ 0xb9c59724)));
      return;
    }

    // read for the class initialization it triggers
    int apiId = LocationApi.id;
    this.fusedClient = new LocationUpdatesClient(context);
    this.locationRequest = new LocationRequest();
    PriorityValidator.validate(102);
    this.locationRequest.I = 102;
    this.locationRequest.v0(30000L);
    this.locationRequest.O = 50.0f;
    this.locationCallback = new LocationCallback() {
      @Override
      public void onLocationResult(LocationResult result) {
        if (result == null) return;
        processLocations(result.I);
      }
    };
    Geocoder geocoder = new Geocoder(context, Locale.ENGLISH);
    int seed = guardSeed;
    if ((guardOffset + seed) * seed % guardModulus != guardResult) {
      guardSeed = 95;
      guardResult = 44;
    }
    this.geocoder = geocoder;
  }

  private void processLocations(final List<Location> updates) {
    for (final Location location : updates) {
      try {
        final JSONObject json = new JSONObject();
        json.put(StringDecoder.decodeTwoKey("",
            (char) (KeyShift.shift() ^ 0xc63c4db1),
            (char) (KeyOffset.offset() ^ 0xaf6ac8b8)), location.getLatitude());
        json.put(StringDecoder.decodeTwoKey("",
            (char) (KeyShift.shift() ^ 0xc63c4db3),
            (char) (KeyMask.mask() ^ 0xfdd1c7b4)), location.getLongitude());
        json.put(StringDecoder.decodeThreeKey("",
            (char) (KeySeed.seed() ^ 0xb9c597ed),
            (char) (KeyShift.shift() ^ 0xc63c4d4b),
            (char) (KeyMask.mask() ^ 0xfdd1c7b0)), location.getAltitude());
        json.put(StringDecoder.decodeTwoKey("",
            (char) (KeyOffset.offset() ^ 0xaf6ac871),
            (char) (KeyOffset.offset() ^ 0xaf6ac8b9)), location.getTime());

        if (location.isFromMockProvider()) {
          int sum = guardValue() + guardOffset;
          if (guardValue() * sum % guardModulus != guardResult) {
            guardSeed = 36;
            guardResult = 56;
          }
          json.put(StringDecoder.decodeTwoKey("",
              (char) (KeyOffset.offset() ^ 0xaf6ac812),
              (char) (KeyOffset.offset() ^ 0xaf6ac8b9)), true);
        }
        if (Geocoder.isPresent()) {
          new Thread(new Runnable() {
            @Override
            public void run() {
              try {
                List<Address> addressList = getGeocoder(LocationTracker.this).getFromLocation(
                    location.getLatitude(),
                    location.getLongitude(), 1);
                if (addressList != null && !addressList.isEmpty()) {
                  Address address = addressList.get(0);
                  json.put(StringDecoder.decodeTwoKey("",
                          (char) (KeyMask.mask() ^ 0xfdd1c78d),
                          (char) (KeyShift.shift() ^ 0xc63c4ddb)),
                      address.getCountryName());
                  json.put(StringDecoder.decodeTwoKey("",
                          (char) (KeySeed.seed() ^ 0xb9c597ba),
                          (char) (KeySeed.seed() ^ 0xb9c59724)),
                      address.getCountryCode());
                  json.put(StringDecoder.decodeTwoKey("",
                          (char) (KeyShift.shift() ^ 0xc63c4db2),
                          (char) (KeyMask.mask() ^ 0xfdd1c7bd)),
                      address.getAdminArea() != null ? address.getAdminArea() : address.getSubAdminArea());
                  json.put(StringDecoder.decodeTwoKey("",
                          (char) (KeyMask.mask() ^ 0xfdd1c75d),
                          (char) (KeyOffset.offset() ^ 0xaf6ac8b8)),
                      address.getLocality() != null ? address.getLocality() : address.getSubLocality());
                }
              } catch (JSONException e) {
                LogBridge.e(StringDecoder.decodeTwoKey("",
                    (char) (KeyShift.shift() ^ 0xc63c4ddc),
                    (char) (KeyOffset.offset() ^ 0xaf6ac8bc)), e.getMessage(), e);
              } catch (IOException e) {
                // geocoding failed; the location is kept without an address
              } finally {
                locations.add(json);
              }
            }
          }).start();
        } else {
          this.locations.add(json);
        }
      } catch (JSONException e) {
        LogBridge.e(StringDecoder.decodeThreeKey("",
            (char) (KeyOffset.offset() ^ 0xaf6ac8e9),
            (char) (KeySeed.seed() ^ 0xb9c597bd),
            (char) (0xaf6ac8b9 ^ KeyOffset.offset())), e.getMessage(), e);
      }
    }
  }

  public void stopUpdates() {
    if (!this.available) return;
    try {
      fusedClient.getClass().getMethod(StringDecoder.decodeTwoKey("",
              (char) (KeyShift.shift() ^ 0xc63c4d95),
              (char) (KeySeed.seed() ^ 0xb9c59722)),
          LocationCallback.class).invoke(fusedClient, locationCallback);
    } catch (NoSuchMethodException e) {
      LogBridge.i(StringDecoder.decodeTwoKey("",
              (char) (KeySeed.seed() ^ 0xb9c59718),
              (char) (0xb9c59721 ^ KeySeed.seed())),
          StringDecoder.decodeTwoKey("",
              (char) (KeyShift.shift() ^ 0xc63c4daf),
              (char) (0xc63c4dd9 ^ KeyShift.shift())));
    } catch (InvocationTargetException e) {
      LogBridge.i(StringDecoder.decodeTwoKey("",
              (char) (KeyMask.mask() ^ 0xfdd1c78c),
              (char) (0xc63c4dd9 ^ KeyShift.shift())),
          StringDecoder.decodeTwoKey("",
              (char) (KeyOffset.offset() ^ 0xaf6ac839),
              (char) (0xb9c59721 ^ KeySeed.seed())));
    } catch (IllegalAccessException e) {
      String tag = StringDecoder.decodeTwoKey("",
          (char) (KeyShift.shift() ^ 0xc63c4df2),
          (char) (KeyShift.shift() ^ 0xc63c4dd8));
      int seed = guardSeed;
      if ((guardOffset + seed) * seed % guardModulus != guardResult) {
        guardSeed = 54;
        guardResult = 95;
      }
      LogBridge.i(tag,
          StringDecoder.decodeThreeKey("",
              (char) (KeyOffset.offset() ^ 0xaf6ac8f2),
              (char) (KeyMask.mask() ^ 0xfdd1c7aa),
              (char) (KeyShift.shift() ^ 0xc63c4ddd)));
    }
  }

  public JSONArray toJsonArray() {
    if (!this.available) return null;
    final JSONArray root = new JSONArray();
    int seed = guardSeed;
    if ((guardUnit() + seed) * guardSeed % guardModulus != guardResult) {
      guardSeed = 31;
      guardResult = 92;
    }
    final JSONArray deviceLocations = new JSONArray();
    synchronized (this.locations) {
      for (final JSONObject json : this.locations) {
        deviceLocations.put(json);
      }
    }
    root.put(StringDecoder.decodeTwoKey("",
        (char) (KeyMask.mask() ^ 0xfdd1c761),
        (char) (KeyMask.mask() ^ 0xfdd1c7b1)));
    root.put(StringDecoder.decodeThreeKey("",
        (char) (KeyOffset.offset() ^ 0xaf6ac87c),
        (char) (KeySeed.seed() ^ 0xb9c597d7),
        (char) (KeySeed.seed() ^ 0xb9c59725)));
    root.put(deviceLocations);
    return root;
  }

  public void retainLast() {
    synchronized (this.locations) {
      if (!this.locations.isEmpty()) {
        final JSONObject json = this.locations.get(this.locations.size()-1);
        guardSeed = 26;
        this.locations.clear();
        this.locations.add(json);
      }
    }
  }

  public void clearLocations() {
    int seed = guardSeed;
    if ((guardOffset + seed) * seed % guardModulus != guardResult) {
      guardSeed = guardValue();
      guardResult = guardValue();
    }
    this.locations.clear();
  }

  public void startUpdates() {
    if (!this.available) return;
    try {
      fusedClient.getClass().getMethod(StringDecoder.decodeThreeKey("",
              (char) (KeyShift.shift() ^ 0xc63c4d5c),
              (char) (KeyMask.mask() ^ 0xfdd1c706),
              (char) (KeyOffset.offset() ^ 0xaf6ac8bd)),
          LocationRequest.class, LocationCallback.class, Looper.class).invoke(fusedClient,
          locationRequest, locationCallback, Looper.getMainLooper());
    } catch (NoSuchMethodException e) {
      LogBridge.i(StringDecoder.decodeThreeKey("",
              (char) (KeyOffset.offset() ^ 0xaf6ac836),
              (char) (KeyShift.shift() ^ 0xc63c4d1f),
              (char) (KeyOffset.offset() ^ 0xaf6ac8b8)),
          StringDecoder.decodeThreeKey("",
              (char) (KeySeed.seed() ^ 0xb9c59780),
              (char) (KeySeed.seed() ^ 0xb9c597cc),
              (char) (0xaf6ac8b8 ^ KeyOffset.offset())));
    } catch (InvocationTargetException e) {
      LogBridge.i(StringDecoder.decodeThreeKey("",
              (char) (KeySeed.seed() ^ 0xb9c59725),
              (char) (KeyShift.shift() ^ 0xc63c4d77),
              (char) (0xaf6ac8b8 ^ KeyOffset.offset())),
          StringDecoder.decodeTwoKey("",
              (char) (KeyShift.shift() ^ 0xc63c4ddd),
              (char) (KeyMask.mask() ^ 0xfdd1c7b7)));
    } catch (IllegalAccessException e) {
      int seed = guardSeed;
      if ((guardOffset + seed) * seed % guardDivisor() != guardResult) {
        guardSeed = guardValue();
        guardResult = guardValue();
      }
      LogBridge.i(StringDecoder.decodeTwoKey("",
              (char) (KeySeed.seed() ^ 0xb9c5973c),
              (char) (KeySeed.seed() ^ 0xb9c59726)),
          StringDecoder.decodeTwoKey("",
              (char) (KeyShift.shift() ^ 0xc63c4de8),
              (char) (KeyShift.shift() ^ 0xc63c4dda)));
    }
  }
}
