/*
 * Parses a StateSet XML block into states keyed by id, each with a default constraints resource
 * and size-bounded variants, and later picks a constraints resource for a state. The constructor
 * reads the defaultState attribute, then walks the parser. It adds each State tag to states and
 * attaches each Variant tag to the most recent State, stopping at the StateSet end tag.
 * resolveConstraintSet returns the first matching variant's constraintsId, otherwise the state's
 * own.
 */
package com.raltevo.android.vhbuildertools.constraints;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.SparseArray;
import android.util.Xml;

import com.raltevo.android.vhbuildertools.constraints.e;

import java.io.IOException;
import java.util.ArrayList;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class ConstraintStateSet {

    /**
     * Keyed by each State's stateId. SparseArray keeps keys in ascending order, and a duplicate id
     * replaces the earlier State.
     */
    public final SparseArray<State> states;
    /**
     * Stays -1 until a defaultState attribute supplies a resource id.
     */
    public int defaultStateId;

    public ConstraintStateSet(Context context, XmlPullParser parser) {
        defaultStateId = -1;
        states = new SparseArray<State>();
        new SparseArray<Object>();
        // The attributes come from the tag the parser is on when the constructor is called, which
        // should be the StateSet start tag.
        TypedArray stateSetAttr = context.obtainStyledAttributes(Xml.asAttributeSet(parser), e.StateSet);
        int attrCount = stateSetAttr.getIndexCount();
        for (int index = 0; index < attrCount; index++) {
            int attr = stateSetAttr.getIndex(index);

            if (attr == e.StateSet_defaultState) {
                defaultStateId = stateSetAttr.getResourceId(attr, defaultStateId);
            }
        }
        stateSetAttr.recycle();
        int eventType;
        State currentState = null;
        try {
            eventType = parser.getEventType();
            while (eventType != XmlPullParser.END_DOCUMENT) {
                switch (eventType) {
                    case XmlPullParser.START_DOCUMENT:
                        parser.getName();
                        break;
                    case XmlPullParser.START_TAG:
                        String tagName = parser.getName();
                        switch (tagName) {
                            case "State":
                                currentState = new State(context, parser);
                                states.put(currentState.stateId, currentState);
                                break;
                            case "StateSet":
                                break;
                            case "Variant":
                                Variant variant = new Variant(context, parser);
                                // A Variant seen before any State is parsed and then dropped.
                                if(currentState != null)
                                    currentState.variants.add(variant);
                                break;
                        }
                        break;
                    case XmlPullParser.END_TAG:
                        // Returns without advancing, so the parser is left on the StateSet end tag
                        // for the caller.
                        if("StateSet".equals(parser.getName()))
                            return;
                        break;
                    case XmlPullParser.TEXT:
                        break;
                }
                eventType = parser.next();
            }
        } catch (XmlPullParserException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Looks up the state for currentStateId, or for -1 the state with the smallest key. It then
     * scans that state's variants in XML order, so the first match wins, and returns its
     * constraintsId, falling back to the state's constraintsId.
     */
    public final int resolveConstraintSet(int currentStateId) {
        // Both size inputs are fixed at -1, so a variant matches only if every set bound accepts
        // -1. For example, a variant with only widthLessThan 600 matches, while one with
        // widthMoreThan 600 does not.
        float viewWidth = -1;
        float viewHeight = -1;
        int bestMatch = -1;
        State state;
        if (-1 == currentStateId){
            if (currentStateId == -1)
                state = states.valueAt(0);
            else
                state = states.get(-1);

            if (state == null)
                return bestMatch;
            int match = -1;
            for (int i=0; i<state.variants.size(); i++) {
                if (state.variants.get(i).matches(viewWidth, viewHeight)) {
                    match = i;
                    break;
                }
            }
            // In this branch no match gives the state's constraintsId.
            if (-1 == match) {
                return state.constraintsId;
            }

            ArrayList<Variant> variants = state.variants;
            return (match == -1) ? state.constraintsId : variants.get(match).constraintsId;
        }
        else {
            // An id with no State gives null here, and the method returns -1.
            state = states.get(currentStateId);

            if (state == null)
                return bestMatch;
            int match = -1;
            for (int i=0; i<state.variants.size(); i++) {
                if (state.variants.get(i).matches(viewWidth, viewHeight)) {
                    match = i;
                    break;
                }
            }
            return (match == -1)? state.constraintsId
                    : state.variants.get(match).constraintsId;
        }
    }

    public static class State {
        /**
         * Stays 0 when the tag has no android:id, so such States all share key 0.
         */
        public int stateId;
        /**
         * -1 means the State had no constraints attribute.
         */
        public int constraintsId = -1;
        public final ArrayList<Variant> variants = new ArrayList<Variant>();

        public State(Context context, XmlPullParser parser) {
            TypedArray stateAttr = context.obtainStyledAttributes(Xml.asAttributeSet(parser), e.State);
            int attrCount = stateAttr.getIndexCount();
            for (int i = 0; i < attrCount; i++) {
                int attr = stateAttr.getIndex(i);
                if (attr == e.State_android_id) {
                    stateId = stateAttr.getResourceId(attr, stateId);
                } else if (attr == e.State_constraints) {
                    constraintsId = stateAttr.getResourceId(attr, constraintsId);
                    String type = context.getResources().getResourceTypeName(constraintsId);
                    context.getResources().getResourceName(constraintsId);
                    if ("layout".equals(type)) {
                    }
                }
            }

            stateAttr.recycle();
        }
    }

    public static class Variant {
        /**
         * NaN marks a bound that was not set, and matches skips NaN bounds.
         */
        public float widthMoreThan = Float.NaN;
        public float heightMoreThan = Float.NaN;
        public float widthLessThan = Float.NaN;
        public float heightLessThan = Float.NaN;
        public int constraintsId = -1;
        /**
         * Reads each region bound as a dimension in pixels and constraintsId from the constraints
         * attribute.
         */
        public Variant(Context context, XmlPullParser parser) {
            TypedArray varianAttr = context.obtainStyledAttributes(Xml.asAttributeSet(parser), e.Variant);
            int attrCount = varianAttr.getIndexCount();
            for (int i = 0; i < attrCount; i++) {
                int attr = varianAttr.getIndex(i);
                if (attr == e.Variant_constraints) {
                    constraintsId = varianAttr.getResourceId(attr, constraintsId);
                    String type = context.getResources().getResourceTypeName(constraintsId);
                    context.getResources().getResourceName(constraintsId);
                    if ("layout".equals(type)) {
                    }
                } else if (attr == e.Variant_region_heightLessThan) {
                    heightLessThan = varianAttr.getDimension(attr, heightLessThan);
                } else if (attr == e.Variant_region_heightMoreThan) {
                    heightMoreThan = varianAttr.getDimension(attr, heightMoreThan);
                } else if (attr == e.Variant_region_widthLessThan) {
                    widthLessThan = varianAttr.getDimension(attr, widthLessThan);
                } else if (attr == e.Variant_region_widthMoreThan) {
                    widthMoreThan = varianAttr.getDimension(attr, widthMoreThan);
                }
            }

            varianAttr.recycle();
        }

        /**
         * Returns true only when every set bound holds, and the bounds are inclusive. For example,
         * widthMoreThan 300 with widthLessThan 600 accepts widths 300, 450 and 600 but rejects
         * 299.
         */
        public final boolean matches(float viewWidth, float viewHeight) {

            if (!Float.isNaN(widthMoreThan)) {
                if (viewWidth < widthMoreThan)
                    return false;
            }
            if (!Float.isNaN(heightMoreThan)) {
                if (viewHeight < heightMoreThan) // view too small
                    return false;
            }
            if (!Float.isNaN(widthLessThan)) {
                if (viewWidth > widthLessThan) // view too large
                    return false;
            }
            if (!Float.isNaN(heightLessThan)) {
                if (viewHeight > heightLessThan) // view too large
                    return false;
            }
            return true;
        }
    }

}
