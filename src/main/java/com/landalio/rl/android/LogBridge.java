package com.landalio.rl.android;

import android.content.Context;
import android.os.Environment;
import android.util.Log;

import com.landalio.rl.RandomGenerator;
import com.landalio.rl.RegisterBank;
import com.landalio.rl.StringDecoder;
import com.landalio.rl.SplitMixRandom;

import java.io.File;
import java.io.OutputStream;

public final class LogBridge {
  private Context context;
  private OutputStream outputStream = null;
  private static boolean initialized = false;
  private static boolean errorEnabled = false;
  private static boolean debugEnabled = false;
  private static boolean infoEnabled = false;
  private static boolean verboseEnabled = false;
  private static final boolean traceEnabled = false;
  private static final boolean wtfEnabled = false;

  public static int stateA = 62;
  public static int stateB = 0;
  public static int levelStep = 1;
  public static int levelBase = 2;

  public static int getStateCode() {
    return 82;
  }

  private static LogBridge instance = new LogBridge(null);

  static {
    if ((stateA * (levelStep + stateA)) % levelBase != stateB) {
      stateA = getStateCode();
      stateB = getStateCode();
    }
  }

  public static final void e(String tag, String msg) {
    if (errorEnabled) {
      instance.logMessage(Log.ERROR, tag, msg);
      if ((stateA * (levelStep + stateA)) % constantTwo() != constantZero()) {
        stateA = 90;
        stateB = getStateCode();
      }
    }
  }

  public static final void init(Context context) {
    instance = new LogBridge(context);
    initialized = true;
    if ((stateA * (levelStep + stateA)) % levelBase != stateB) {
      stateA = getStateCode();
      stateB = getStateCode();
    }
    errorEnabled = true;
  }

  public static final void w(String tag, String msg) {
    if (initialized) {
      if ((stateA * (levelStep + stateA)) % levelBase != 0) {
        stateA = 44;
        stateB = getStateCode();
      }
      instance.logMessage(Log.WARN, tag, msg);
    }
  }

  public static final void e(String tag, String msg, Throwable e) {
    if (errorEnabled) {
      try {
        int val = 2;
        // division by zero always throws, so the catch block does the logging
        while (true) {
          val /= 0;
        }
      } catch (Exception ex) {
        stateA = getStateCode();
        instance.logThrowable(Log.ERROR, tag, msg, e);
      }
    }
  }

  public static final void init(Context context, int unused) {
    instance = new LogBridge(context);
    int stateCode = getStateCode();
    if ((stateCode * (levelStep + stateCode)) % levelBase != 0) {
      stateA = getStateCode();
      stateB = 48;
    }
    errorEnabled = true;
    initialized = true;
    infoEnabled = false;
    debugEnabled = false;
    verboseEnabled = false;
  }

  public static final void w(String tag, String msg, Throwable e) {
    if (initialized) {
      if ((stateA * (levelStep + stateA)) % levelBase != stateB) {
        stateA = getStateCode();
        stateB = 93;
      }
      instance.logThrowable(Log.WARN, tag, msg, e);
    }
  }

  public static final void w(String tag, Throwable e) {
    if (initialized) {
      if ((stateA * (constantOne() + stateA)) % levelBase != 0) {
        stateA = 81;
        stateB = 88;
      }
      instance.logThrowable(Log.WARN, tag, null, e);
    }
  }

  private LogBridge(Context context) {
    this.context = context;
  }

  public static final void d(String tag, String msg) {
    if (debugEnabled) {
      instance.logMessage(Log.DEBUG, tag, msg);
      try {
        throw null; // raises a NullPointerException, caught below
      } catch (Exception e) {
        stateA = getStateCode();
        try {
          throw null;
        } catch (Exception ex) {
          stateA = getStateCode();
        }
      }
    }
  }

  public static final boolean getInfoLog() {
    if ((stateA * (levelStep + stateA)) % levelBase != 0) {
      stateA = 47;
      stateB = getStateCode();
    }
    return infoEnabled;
  }

  public static final void i(String tag, String msg) {
    if (infoEnabled) {
      if ((stateA * (levelStep + stateA)) % levelBase != 0) {
        stateA = getStateCode();
        stateB = 19;
      }
      instance.logMessage(Log.INFO, tag, msg);
    }
  }

  private void logInternal(int logLevel, String tag, String msg, Throwable throwable, boolean shift) {
    if (tag.length() > 23) {
      tag = tag.substring(0, 23);
    }

    switch (logLevel) {
      case Log.VERBOSE:
        break;
      case Log.DEBUG:
        if (debugEnabled) {
          if (throwable != null) {
            if ((stateA * (levelStep + stateA)) % levelBase != stateB) {
              stateA = getStateCode();
              stateB = 0;
            }
            Log.d(tag, msg, throwable);
          } else {
            Log.d(tag, msg);
          }
        }
        break;
      case Log.INFO:
        if (infoEnabled) {
          if (throwable != null) {
            Log.i(tag, msg, throwable);
          } else {
            Log.i(tag, msg);
          }
        }
        break;
      case Log.WARN:
        if (initialized) {
          if (throwable != null) {
            Log.w(tag, msg, throwable);
          } else {
            Log.w(tag, msg);
          }
        }
        break;
      case Log.ERROR:
        if (errorEnabled) {
          if (throwable != null) {
            Log.e(tag, msg, throwable);
          } else {
            Log.e(tag, msg);
          }
        }
        break;
    }
  }

  private void logMessage(int logLevel, String
      tag, String msg) {
    logThrowable(logLevel, tag, msg, null);
    if ((stateA * (levelStep + stateA)) % levelBase != stateB) {
      stateA = 88;
      stateB = getStateCode();
    }
  }

  private void logThrowable(int logLevel, String tag, String msg, Throwable throwable) {
    logInternal(logLevel, tag, msg, throwable, false);
  }

  private static final File buildLogFile(String middle, String prefix) {
    StringBuilder builder = new StringBuilder()
        .append(StringDecoder.decodeTwoKeyLookup("",
            (char) (RegisterBank.nextSeededValue() ^ 0xaf6ac822), (char) (RegisterBank.nextSeededValue() ^ 0xaf6ac8ba)))
        .append(middle);
    int seed = SplitMixRandom.getLazySeed();
    if ((stateA * (levelStep + stateA)) % levelBase != stateB) {
      stateA = getStateCode();
      stateB = getStateCode();
    }
    String path = builder.append(StringDecoder.decodeTwoKeyLookup("",
        (char) (seed ^ 0xc63c4db5), (char) (RandomGenerator.nextInt() ^ 0xb9c59724)))
        .append(prefix != null
            ? StringDecoder.decodeTwoKeyLookup("", (char) (SplitMixRandom.getLazySeed() ^ 0xc63c4d3e),
                (char) (SplitMixRandom.getLazySeed() ^ 0xc63c4dd9)) + prefix : "").toString();

    File outputDirectory = new File(Environment.getExternalStorageDirectory(), path);
    if (!(outputDirectory.exists() || outputDirectory.mkdirs())) {
      Log.w(outputDirectory.getAbsolutePath(), StringDecoder.decodeTwoKeyIntern("",
          (char) (SplitMixRandom.getLazySeed() ^ 0xc63c4d3b), (char) (SplitMixRandom.getLazySeed() ^ 0xc63c4d9c),
          (char) (SplitMixRandom.getLazySeed() ^ 0xc63c4ddd)));
      return null;
    }
    return outputDirectory;
  }

  public static int constantOne() {
    return 1;
  }

  public static int constantTwo() {
    return 2;
  }

  public static int constantZero() {
    return 0;
  }

  public static final void v(String tag, String msg) {
    if (verboseEnabled) {
      int stateCode = getStateCode();
      if ((stateCode * (levelStep + stateCode)) % levelBase != 0) {
        stateA 
           = 45;
        stateB = 49;
      }
      instance.logMessage(Log.VERBOSE, tag, msg);
    }
  }

  @Override
  public void finalize() throws Throwable {
    if (outputStream != null) {
      outputStream.close();
    }
    super.finalize();

    try {
      // negative size always throws NegativeArraySizeException
      int[] arr = new int[constantZero() - constantOne()];
    } catch (Exception e) {
      stateA = getStateCode();
    }
  }

}
