/*
 * Subclassing Gson's TypeToken keeps the ArrayList<BagObject> element type for runtime
 * deserialisation.
 */
package uk.co.ralvavio.nbrownapp.network.repositories.bag

import com.raltevo.android.vhbuildertools.model3.BagObject
import com.google.gson.reflect.TypeToken

class BagObjectListTypeToken : TypeToken<ArrayList<BagObject>>()
