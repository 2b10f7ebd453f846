package com.landalio.rl.android;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Resources;
import android.graphics.Rect;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;

import androidx.annotation.NonNull;

import com.landalio.rl.RandomGenerator;
import com.landalio.rl.RecordingWindowCallback;
import com.landalio.rl.XorShiftRandom;
import com.landalio.rl.RegisterBank;
import com.landalio.rl.TouchSensorCollector;
import com.landalio.rl.StringDecoder;
import com.landalio.rl.AutofillDisabler;
import com.landalio.rl.SplitMixRandom;
import com.landalio.rl.WindowCallbackWrapper;
import com.landalio.rl.FieldRecord;
import com.landalio.rl.FieldSettings;
import com.landalio.rl.FocusCallbacks;
import com.landalio.rl.FieldRegistry;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;
import java.util.WeakHashMap;

public class EditTextHandler implements ViewGroup.OnHierarchyChangeListener{

    private final String decodedConstant = StringDecoder.decodeTwoKeyLookup("", (char)(XorShiftRandom.nextSeededInt() ^ 0xfdd1c718), (char)(RandomGenerator.nextInt() ^ 0xb9c59721));

    private Context context;
    private View rootView;
    private TouchSensorCollector monitor;
    private FocusCallbacks focusListener;
    private boolean skipHierarchyListening;
    private WeakHashMap<EditText, FieldRecord> fieldStates = new WeakHashMap<>();
    private FieldSettings fieldConfig;
    private String simpleName;

    public EditTextHandler(@NonNull Context context, TouchSensorCollector monitor, @NonNull View rootView, @NonNull FocusCallbacks focusListener,
                    @NonNull FieldSettings cfg) {
        this.context = context;
        this.monitor = monitor;
        this.rootView = rootView;
        this.focusListener = focusListener;
        this.fieldConfig = cfg;
        this.skipHierarchyListening = !cfg.listenHierarchyChanges();
        this.simpleName = context.getClass().getSimpleName();
        scanViews(rootView);
        installWindowCallbacks();
    }

    public void add(@NonNull EditText textField) {

        LogBridge.d(StringDecoder.decodeTwoKeyLookup("", (char)(RegisterBank.nextSeededValue() ^ 0xaf6ac818), (char)(SplitMixRandom.getLazySeed() ^ 0xc63c4ddf)), StringDecoder.decodeTwoKeyLookup("", (char)(RegisterBank.nextSeededValue() ^ 0xaf6ac85b), (char)(RegisterBank.nextSeededValue() ^ 0xaf6ac8be)) + simpleName + StringDecoder.decodeTwoKeyIntern("", (char)(SplitMixRandom.getLazySeed() ^ 0xc63c4d5b), (char)(XorShiftRandom.nextSeededInt() ^ 0xfdd1c72c), (char)(SplitMixRandom.getLazySeed() ^ 0xc63c4dde)) + textField);

        if (textField.getOnFocusChangeListener() instanceof BehavioFocusChangeListener) {
            FieldRecord record = fieldStates.get(textField);
            if (record == null) return;
            LogBridge.i(StringDecoder.decodeTwoKeyIntern("", (char)(RegisterBank.nextSeededValue() ^ 0xaf6ac8ca), (char)(RegisterBank.nextSeededValue() ^ 0xaf6ac8b5), (char)(0xfdd1c7b7 ^ XorShiftRandom.nextSeededInt())), StringDecoder.decodeTwoKeyLookup("", (char)(SplitMixRandom.getLazySeed() ^ 0xc63c4d8d), (char)(RandomGenerator.nextInt() ^ 0xb9c59727)) + simpleName + StringDecoder.decodeTwoKeyLookup("", (char)(RegisterBank.nextSeededValue() ^ 0xaf6ac802), (char)(RandomGenerator.nextInt() ^ 0xb9c59723)) + record.getFieldName());
            return;
        }
        if (isIgnoredField(textField)) {
            LogBridge.i(StringDecoder.decodeTwoKeyLookup("", (char)(XorShiftRandom.nextSeededInt() ^ 0xfdd1c7c8), (char)(RegisterBank.nextSeededValue() ^ 0xaf6ac8bc)), StringDecoder.decodeTwoKeyLookup("", (char)(RegisterBank.nextSeededValue() ^ 0xaf6ac8c6), (char)(RegisterBank.nextSeededValue() ^ 0xaf6ac8bd)) + simpleName + StringDecoder.decodeTwoKeyLookup("", (char)(XorShiftRandom.nextSeededInt() ^ 0xfdd1c79c), (char)(SplitMixRandom.getLazySeed() ^ 0xc63c4dde)) + resolveFieldName(textField));
            return;
        }
        String fieldName = resolveFieldName(textField);

        LogBridge.i(StringDecoder.decodeTwoKeyIntern("", (char)(RandomGenerator.nextInt() ^ 0xb9c597e0), (char)(RegisterBank.nextSeededValue() ^ 0xaf6ac82d), (char)(SplitMixRandom.getLazySeed() ^ 0xc63c4dd8)), StringDecoder.decodeTwoKeyIntern("", (char)(XorShiftRandom.nextSeededInt() ^ 0xfdd1c75d), (char)(SplitMixRandom.getLazySeed() ^ 0xc63c4deb), (char)(0xfdd1c7b7 ^ XorShiftRandom.nextSeededInt())) + simpleName + StringDecoder.decodeTwoKeyLookup("", (char)(XorShiftRandom.nextSeededInt() ^ 0xfdd1c78a), (char)(XorShiftRandom.nextSeededInt() ^ 0xfdd1c7b4)) + fieldName);
        FieldRecord record = FieldRecord.create(context, textField, isMaskedField(textField) ? StringDecoder.decodeTwoKeyIntern("", (char)(RegisterBank.nextSeededValue() ^ 0xaf6ac866), (char)(SplitMixRandom.getLazySeed() ^ 0xc63c4df8), (char)(SplitMixRandom.getLazySeed() ^ 0xc63c4dde)) : StringDecoder.decodeTwoKeyLookup("", (char)(XorShiftRandom.nextSeededInt() ^ 0xfdd1c74c), (char)(SplitMixRandom.getLazySeed() ^ 0xc63c4dd8)));
        if (record == null) return;
        record.setFieldName(fieldName);
        record.setRegistered();
        textField.setOnFocusChangeListener(new BehavioFocusChangeListener(focusListener, record, textField.getOnFocusChangeListener()));
        if (textField.hasWindowFocus() && textField.hasFocus()) {
            LogBridge.v(StringDecoder.decodeTwoKeyLookup("", (char)(RandomGenerator.nextInt() ^ 0xb9c597e8), (char)(RandomGenerator.nextInt() ^ 0xb9c59724)), StringDecoder.decodeTwoKeyLookup("", (char)(XorShiftRandom.nextSeededInt() ^ 0xfdd1c760), (char)(SplitMixRandom.getLazySeed() ^ 0xc63c4dd1)) + simpleName + StringDecoder.decodeTwoKeyIntern("", (char)(RegisterBank.nextSeededValue() ^ 0xaf6ac8d9), (char)(RegisterBank.nextSeededValue() ^ 0xaf6ac860), (char)(SplitMixRandom.getLazySeed() ^ 0xc63c4dda)) + fieldName);
            record.onFocusChanged(true, -1, new Rect());
        }
        fieldStates.put(textField, record);
        if (fieldConfig.getFieldCallback() != null) {
            scheduleFieldCheck(textField);
        }
    }

    @Override
    public void onChildViewAdded(View parent, View child) {
        LogBridge.v(StringDecoder.decodeTwoKeyIntern("", (char)(RegisterBank.nextSeededValue() ^ 0xaf6ac81d), (char)(RegisterBank.nextSeededValue() ^ 0xaf6ac814), (char)(SplitMixRandom.getLazySeed() ^ 0xc63c4dd9)), StringDecoder.decodeTwoKeyLookup("", (char)(XorShiftRandom.nextSeededInt() ^ 0xfdd1c764), (char)(SplitMixRandom.getLazySeed() ^ 0xc63c4ddf)) + simpleName + StringDecoder.decodeTwoKeyLookup("", (char)(XorShiftRandom.nextSeededInt() ^ 0xfdd1c7f7), (char)(SplitMixRandom.getLazySeed() ^ 0xc63c4dd8)) + child.toString());
        scanViews(child);
    }

    @Override
    public void onChildViewRemoved(View parent, View child) {
        LogBridge.v(StringDecoder.decodeTwoKeyIntern("", (char)(RegisterBank.nextSeededValue() ^ 0xaf6ac8af), (char)(RegisterBank.nextSeededValue() ^ 0xaf6ac8be), (char)(XorShiftRandom.nextSeededInt() ^ 0xfdd1c7b5)), StringDecoder.decodeTwoKeyLookup("", (char)(XorShiftRandom.nextSeededInt() ^ 0xfdd1c7e2), (char)(SplitMixRandom.getLazySeed() ^ 0xc63c4dde)) + simpleName + StringDecoder.decodeTwoKeyIntern("", (char)(RegisterBank.nextSeededValue() ^ 0xaf6ac83b), (char)(XorShiftRandom.nextSeededInt() ^ 0xfdd1c7fb), (char)(RandomGenerator.nextInt() ^ 0xb9c59726)) + child.toString());
        for (View view : collectDescendants(child)) {
            if (view instanceof EditText) {
                detachField((EditText) view);
                fieldStates.remove(view);
                FieldRegistry.removeEditTextFromAll((EditText) view);
            }
        }
    }

    public void onWindowFocusChanged(boolean hasFocus) {

        for (FieldRecord record : fieldStates.values()) {
            record.setWindowFocus(hasFocus);
        }

        if (!hasFocus) {
            installWindowCallbacks();
        }
        else {
            LinkedList<EditText> removedViews = new LinkedList<>();
            for (EditText field : fieldStates.keySet()) {
                if (field.getWindowToken() == null) {
                    removedViews.add(field);
                }
            }
            for (EditText field : removedViews) {
                detachField(field);
                fieldStates.remove(field);
            }
        }
    }
    public void removeAll() {
        for (FieldRecord record : fieldStates.values()) {
            releaseField(record, true);
        }
        fieldStates.clear();
    }

    private void scanViews(@NonNull View target) {
        for (View view : collectDescendants(target)) {
            if (view instanceof ViewGroup && !skipHierarchyListening) {
                ((ViewGroup) view).setOnHierarchyChangeListener(EditTextHandler.this);
            }
            if (view instanceof EditText) {
                add((EditText) view);
            }

        }
    }

    private List<View> collectDescendants(View viewRoot) {
        List<View> list = new ArrayList<>();
        LinkedList<View> queue = new LinkedList<>();
        queue.add(viewRoot);
        while (!queue.isEmpty()) {
            View current = queue.remove();
            list.add(current);
            if (current instanceof ViewGroup) {
                ViewGroup currentParent = (ViewGroup) current;
                for (int i = 0; i < currentParent.getChildCount(); ++i) {
                    View next = currentParent.getChildAt(i);
                    queue.add(next);

                }
            }
        }
        return list;
    }

    private boolean isIgnoredField(@NonNull EditText view) {
        if (fieldConfig.getFieldCallback() != null) {
            Boolean shouldMonitor = fieldConfig.getFieldCallback().shouldBeMonitored(view);
            if (shouldMonitor != null) return !shouldMonitor;
        }
        try {
            String resourceName = view.getResources().getResourceEntryName(view.getId());
            boolean ignoredField = fieldConfig.getIgnoredFields().contains(resourceName);
            if (ignoredField) {
                return true;
            }
        }
        catch (Resources.NotFoundException e) {
        }
        return false;
    }

    // Reads the window held by a root view through reflection.
    private Window findWindowOf(@NonNull View viewRoot) {
        final String failureMsg4 = StringDecoder.decodeTwoKeyLookup("", (char)(RandomGenerator.nextInt() ^ 0xb9c597c1), (char)(RegisterBank.nextSeededValue() ^ 0xaf6ac8bf)) + simpleName + StringDecoder.decodeTwoKeyLookup("", (char)(RegisterBank.nextSeededValue() ^ 0xaf6ac81a), (char)(RegisterBank.nextSeededValue() ^ 0xaf6ac8be)) + Build.VERSION.SDK_INT + StringDecoder.decodeTwoKeyIntern("", (char)(RegisterBank.nextSeededValue() ^ 0xaf6ac85c), (char)(SplitMixRandom.getLazySeed() ^ 0xc63c4d1a), (char)(SplitMixRandom.getLazySeed() ^ 0xc63c4ddc));
        final String viewClassName = StringDecoder.decodeTwoKeyLookup("",
                (char)(RegisterBank.nextSeededValue() ^ 0xaf6ac897),
                (char)(RandomGenerator.nextInt() ^ 0xb9c59721));
        final String windowFieldName = StringDecoder.decodeTwoKeyLookup("",
                (char)(RegisterBank.nextSeededValue() ^ 0xaf6ac843),
                (char)(RandomGenerator.nextInt() ^ 0xb9c5972e));

        try {
            final Class<?> viewClass = Class.forName(viewClassName);
            if (!viewClass.isInstance(viewRoot)) {
                return null;
            }
            final Field windowField = viewClass.getDeclaredField(windowFieldName);
            windowField.setAccessible(true);
            return (Window) windowField.get(viewRoot);
        }
        catch (ClassNotFoundException e) {
            LogBridge.d(StringDecoder.decodeTwoKeyLookup("", (char)(SplitMixRandom.getLazySeed() ^ 0xc63c4dcb), (char)(SplitMixRandom.getLazySeed() ^ 0xc63c4ddf)),
                    failureMsg4 + e.getMessage());
            return null;
        }
        catch (NoSuchFieldException e) {
            LogBridge.d(StringDecoder.decodeTwoKeyLookup("", (char)(RandomGenerator.nextInt() ^ 0xb9c59785), (char)(SplitMixRandom.getLazySeed() ^ 0xc63c4ddc)),
                    failureMsg4 + e.getMessage());
            return null;
        }
        catch (IllegalAccessException e) {
            LogBridge.d(StringDecoder.decodeTwoKeyLookup("", (char)(RegisterBank.nextSeededValue() ^ 0xaf6ac8aa), (char)(RegisterBank.nextSeededValue() ^ 0xaf6ac8bd)),
                    failureMsg4 + e.getMessage());
            return null;
        }
        catch (IllegalArgumentException e) {
            LogBridge.d(StringDecoder.decodeTwoKeyLookup("", (char)(SplitMixRandom.getLazySeed() ^ 0xc63c4d47), (char)(XorShiftRandom.nextSeededInt() ^ 0xfdd1c7b7)),
                    failureMsg4 + e.getMessage());
            return null;
        }
    }

    private String resolveFieldName(@NonNull EditText textField) {
        String fieldName = null;
        if (fieldConfig.getFieldCallback() != null) {
            fieldName = fieldConfig.getFieldCallback().getFieldName(textField);
            if (fieldName != null && ! fieldName.trim().isEmpty()) return fieldName;
        }

        String logPre = isMaskedField(textField) ? StringDecoder.decodeTwoKeyLookup("", (char)(RandomGenerator.nextInt() ^ 0xb9c5977a), (char)(XorShiftRandom.nextSeededInt() ^ 0xfdd1c7b5)) : StringDecoder.decodeTwoKeyLookup("", (char)(SplitMixRandom.getLazySeed() ^ 0xc63c4d1c), (char)(RegisterBank.nextSeededValue() ^ 0xaf6ac8b0));

        try {
            fieldName = textField.getResources().getResourceEntryName(textField.getId());
        }
        catch (Resources.NotFoundException e) {
        } catch (Exception e) {
            throw e;
        }
        if (fieldName == null || fieldName.trim().isEmpty()) {
            Object tag = textField.getTag();
            if (tag != null) {
                fieldName = tag.toString();
            }
        }
        if (fieldName == null || fieldName.trim().isEmpty()) {
            fieldName = StringDecoder.decodeTwoKeyIntern("", (char)(SplitMixRandom.getLazySeed() ^ 0xc63c4df7), (char)(XorShiftRandom.nextSeededInt() ^ 0xfdd1c767), (char)(XorShiftRandom.nextSeededInt() ^ 0xfdd1c7b7));
        }
        if (!fieldConfig.removeSuffix()) {
            fieldName += StringDecoder.decodeTwoKeyIntern("",(char)(RandomGenerator.nextInt() ^ 0xb9c597ce), (char)(RegisterBank.nextSeededValue() ^ 0xaf6ac802), (char)(RandomGenerator.nextInt() ^ 0xb9c59727)) + textField.hashCode();
        }
        return logPre + fieldName;
    }

    private boolean isMaskedField(@NonNull EditText field) {
        if (fieldConfig.getFieldCallback() != null) {
            String fieldType = fieldConfig.getFieldCallback().getFieldType(field);
            if (fieldType != null) {
                if (fieldType.equals(StringDecoder.decodeTwoKeyIntern("", (char)(RegisterBank.nextSeededValue() ^ 0xaf6ac8e9), (char)(SplitMixRandom.getLazySeed() ^ 0xc63c4d9b), (char)(RandomGenerator.nextInt() ^ 0xb9c59721)))) return true;
                else if (fieldType.equals(StringDecoder.decodeTwoKeyIntern("", (char)(RegisterBank.nextSeededValue() ^ 0xaf6ac885),(char)(RandomGenerator.nextInt() ^ 0xb9c59743),  (char)(XorShiftRandom.nextSeededInt() ^ 0xfdd1c7b5)))) return false;
            }
        }
        try {
            String resourceName = field.getResources().getResourceEntryName(field.getId());
            if (!resourceName.isEmpty()) {
                boolean maskedField = fieldConfig.getMaskedFields().contains(resourceName);
                if (maskedField) return true;
                if (fieldConfig.getNormalFields().contains(resourceName)) return false;
            }
        }
        catch (Resources.NotFoundException e) {
        }

        if (fieldConfig.isAnonymousMaskedCollection()) {
            return true;
        }
        else {
            return isSensitiveInputType(field.getInputType());
        }

    }

    /**
     * Checks whether the input type denotes one of the password input types.
     */
    private boolean isSensitiveInputType(int inputType) {
        int realInputType = inputType & 0xfff;
        return isPasswordVariation(realInputType) || matchesCode225(realInputType) || matchesCode18(realInputType);
    }

    private static boolean matchesCode18(int realInputType) {
        return realInputType == 18;
    }

    private static boolean matchesCode225(int realInputType) {
        return realInputType == 225;
    }

    private boolean isPasswordVariation(int realInputType) {
        return realInputType == 129;
    }

    private void installWindowCallbacks() {
        List<View> rootViews = getAllRootViews();
        int rootIndex = -1;
        for (int i = 0; i < rootViews.size(); ++i) {
            View rootView = rootViews.get(i);
            if (rootView == this.rootView) rootIndex = i;
            if (rootIndex != -1 && i > rootIndex) {
                if (rootView instanceof DrawView) continue;
                Window rootViewWindow = this.findWindowOf(rootView);
                Activity windowActivity = null;
                if (rootViewWindow != null) {
                    Context c = rootViewWindow.getDecorView().getContext();
                    if (c != null) {
                        windowActivity = findActivity(c);
                    }
                }
                boolean acceptDialog;
                if (windowActivity != null) {
                    acceptDialog = windowActivity == context;
                } else {
                    acceptDialog = rootView.toString().contains(this.simpleName);
                }
                if (acceptDialog) {
                    LogBridge.d(StringDecoder.decodeTwoKeyIntern("", (char)(RandomGenerator.nextInt() ^ 0xb9c597ad), (char)(XorShiftRandom.nextSeededInt() ^ 0xfdd1c7cf), (char)(SplitMixRandom.getLazySeed() ^ 0xc63c4dd8)), StringDecoder.decodeTwoKeyLookup("", (char)(RegisterBank.nextSeededValue() ^ 0xaf6ac80e), (char)(RandomGenerator.nextInt() ^ 0xb9c59727)) + simpleName + StringDecoder.decodeTwoKeyIntern("", (char)(RandomGenerator.nextInt() ^ 0xb9c597c0), (char)(XorShiftRandom.nextSeededInt() ^ 0xfdd1c75c), (char)(RegisterBank.nextSeededValue() ^ 0xaf6ac8b9)) + rootView.toString());
                    this.scanViews(rootView);
                    if (rootViewWindow != null) {
                        Window.Callback oldCallback = rootViewWindow.getCallback();
                        if (!(oldCallback instanceof RecordingWindowCallback) && !(oldCallback instanceof WindowCallbackWrapper)) {
                            WindowCallbackWrapper callback = new WindowCallbackWrapper(oldCallback, this, this.monitor, AutofillDisabler.findOrWrapViewGroup(rootView, this.context), rootView.toString());
                            rootViewWindow.setCallback(callback);
                        }
                    }
                }
            }
        }
    }

    private void scheduleFieldCheck(@NonNull final EditText textField) {
        final Handler handler = new Handler(Looper.getMainLooper());
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                ILandaLioFieldCallback cb = fieldConfig.getFieldCallback();
                if (cb == null) {
                    return;
                }

                String fieldName = fieldConfig.getFieldCallback().getFieldName(textField);
                if (fieldName != null && ! fieldName.trim().isEmpty()) {
                    FieldRecord record = fieldStates.get(textField);
                    if (record != null && ! record.getFieldName().equals(fieldName)) {
                        LogBridge.v(StringDecoder.decodeTwoKeyLookup("", (char)(XorShiftRandom.nextSeededInt() ^ 0xfdd1c787), (char)(XorShiftRandom.nextSeededInt() ^ 0xfdd1c7bc)), StringDecoder.decodeTwoKeyLookup("", (char)(XorShiftRandom.nextSeededInt() ^ 0xfdd1c726), (char)(SplitMixRandom.getLazySeed() ^ 0xc63c4dd0)) + simpleName + StringDecoder.decodeTwoKeyLookup("", (char)(XorShiftRandom.nextSeededInt() ^ 0xfdd1c764), (char)(SplitMixRandom.getLazySeed() ^ 0xc63c4dd0)) + record.getFieldName() + StringDecoder.decodeTwoKeyIntern("", (char)(RegisterBank.nextSeededValue() ^ 0xaf6ac890), (char)(RegisterBank.nextSeededValue() ^ 0xaf6ac8a4), (char)(XorShiftRandom.nextSeededInt() ^ 0xfdd1c7b3)) + fieldName);
                        record.setFieldName(fieldName);
                    }
                }

                String fieldType = fieldConfig.getFieldCallback().getFieldType(textField);
                if (fieldType != null) {
                    if (fieldType.equals(StringDecoder.decodeTwoKeyLookup("", (char)(SplitMixRandom.getLazySeed() ^ 0xc63c4d8c), (char)(RandomGenerator.nextInt() ^ 0xb9c59725))) || fieldType.equals(StringDecoder.decodeTwoKeyIntern("", (char)(RandomGenerator.nextInt() ^ 0xb9c59723), (char)(SplitMixRandom.getLazySeed() ^ 0xc63c4d37), (char)(RegisterBank.nextSeededValue() ^ 0xaf6ac8ba)))) {
                        FieldRecord record = fieldStates.get(textField);
                        if (record != null && ! record.getFieldType().equals(fieldType)) {
                            LogBridge.v(StringDecoder.decodeTwoKeyLookup("", (char)(RegisterBank.nextSeededValue() ^ 0xaf6ac824), (char)(RandomGenerator.nextInt() ^ 0xb9c59724)), StringDecoder.decodeTwoKeyIntern(" ", (char)(RegisterBank.nextSeededValue() ^ 0xaf6ac81d), (char)(RandomGenerator.nextInt() ^ 0xb9c597bb), (char)(SplitMixRandom.getLazySeed() ^ 0xc63c4dd8)) + simpleName + StringDecoder.decodeTwoKeyIntern("", (char)(XorShiftRandom.nextSeededInt() ^ 0xfdd1c760), (char)(SplitMixRandom.getLazySeed() ^ 0xc63c4df4), (char)(SplitMixRandom.getLazySeed() ^ 0xc63c4dda)) + record.getFieldName() + StringDecoder.decodeTwoKeyLookup("", (char)(RegisterBank.nextSeededValue() ^ 0xaf6ac83d), (char)(XorShiftRandom.nextSeededInt() ^ 0xfdd1c7b1)) + record.getFieldType() + StringDecoder.decodeTwoKeyLookup("", (char)(SplitMixRandom.getLazySeed() ^ 0xc63c4dd4), (char)(0xaf6ac8ba ^ RegisterBank.nextSeededValue())) + fieldType);
                            record.setFieldType(fieldType);
                        }
                    }
                }
            }
        }, 500);
    }

    private List<View> getAllRootViews() {
        final String failureMsg = StringDecoder.decodeTwoKeyIntern("", (char)(XorShiftRandom.nextSeededInt() ^ 0xfdd1c72a), (char)(SplitMixRandom.getLazySeed() ^ 0xc63c4d61), (char)(SplitMixRandom.getLazySeed() ^ 0xc63c4dde)) + simpleName + StringDecoder.decodeTwoKeyLookup("", (char)(RandomGenerator.nextInt() ^ 0xb9c5979d), (char)(RandomGenerator.nextInt() ^ 0xb9c59725));
        try {
            Class<?> holderClass = Class.forName(StringDecoder.decodeTwoKeyLookup("", (char)(XorShiftRandom.nextSeededInt() ^ 0xfdd1c7aa), (char)(SplitMixRandom.getLazySeed() ^ 0xc63c4dde)));
            Method accessorMethod = holderClass.getMethod(StringDecoder.decodeTwoKeyLookup("", (char)(XorShiftRandom.nextSeededInt() ^ 0xfdd1c731), (char)(SplitMixRandom.getLazySeed() ^ 0xc63c4dd0)));
            Object holder = accessorMethod.invoke(null);
            return readViewsField(holderClass, holder);
        }
        catch (Exception e) {
            LogBridge.e(StringDecoder.decodeTwoKeyLookup("", (char)(RegisterBank.nextSeededValue() ^ 0xaf6ac86d), (char)(RegisterBank.nextSeededValue() ^ 0xaf6ac8bc)), failureMsg, e);
            return new ArrayList<>();
        }
    }

    private List<View> readViewsField(Class holderClass, Object holder) throws NoSuchFieldException, IllegalAccessException {
        final Field viewsField = holderClass.getDeclaredField(StringDecoder.decodeTwoKeyIntern("", (char)(SplitMixRandom.getLazySeed() ^ 0xc63c4d35), (char)(RegisterBank.nextSeededValue() ^ 0xaf6ac894), (char)(SplitMixRandom.getLazySeed() ^ 0xc63c4ddd)));
        viewsField.setAccessible(true);
        Object rootViews = viewsField.get(holder);
        if (rootViews instanceof List) {
            List<View> rootViewList = (List<View>) viewsField.get(holder);
            return rootViewList;
        }
        else if (rootViews instanceof View[]) {
            View[] rootViewArray = (View[]) viewsField.get(holder);
            return Arrays.asList(rootViewArray);
        }
        return new ArrayList<>();
    }

    private Activity findActivity(@NonNull Context windowContext) {
        while (windowContext instanceof ContextWrapper) {
            if (windowContext instanceof Activity) {
                return (Activity) windowContext;
            }
            else {
                windowContext = ((ContextWrapper) windowContext).getBaseContext();
            }
        }
        return null;
    }

    private void detachField(@NonNull EditText textField) {
        FieldRecord record = fieldStates.get(textField);
        if (record != null) {
            LogBridge.v(StringDecoder.decodeTwoKeyLookup("", (char)(RegisterBank.nextSeededValue() ^ 0xaf6ac8e1), (char)(RegisterBank.nextSeededValue() ^ 0xaf6ac8bd)), StringDecoder.decodeTwoKeyLookup("", (char)(SplitMixRandom.getLazySeed() ^ 0xc63c4d76), (char)(RegisterBank.nextSeededValue() ^ 0xaf6ac8b0)) + simpleName + StringDecoder.decodeTwoKeyLookup("", (char)(RandomGenerator.nextInt() ^ 0xb9c59755), (char)(RandomGenerator.nextInt() ^ 0xb9c5972e)) + record.getFieldName());
            releaseField(record, false);
        }
    }

    private void releaseField(@NonNull FieldRecord record, boolean all) {
        LogBridge.i(StringDecoder.decodeTwoKeyLookup("", (char)(RegisterBank.nextSeededValue() ^ 0xaf6ac817), (char)(RegisterBank.nextSeededValue() ^ 0xaf6ac8b1)), StringDecoder.decodeTwoKeyLookup("", (char)(XorShiftRandom.nextSeededInt() ^ 0xfdd1c7d6), (char)(RegisterBank.nextSeededValue() ^ 0xaf6ac8bd)) + simpleName + StringDecoder.decodeTwoKeyLookup("", (char)(XorShiftRandom.nextSeededInt() ^ 0xfdd1c7ed), (char)(XorShiftRandom.nextSeededInt() ^ 0xfdd1c7bd)) + record.getFieldName());
        record.remove();
        if (all) {
            record.getTrackedViews().clear();
        }
        View.OnFocusChangeListener l = record.getEditText().getOnFocusChangeListener();
        if (l != null && l instanceof BehavioFocusChangeListener) {
            View.OnFocusChangeListener actualListener = ((BehavioFocusChangeListener) l).getDelegate();
            record.getEditText().setOnFocusChangeListener(actualListener);
        }

    }
}
