package com.raltevo.android.vhbuildertools.viewmodel

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.MutableCreationExtras
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import com.raltevo.android.vhbuildertools.placeholders.ViewModelInternals
import kotlin.reflect.KClass

/**
 * Implementation of [ViewModelProvider] wrapper to wrap basic required parameters required to fetch the ViewModel instances.
 * Initialize instance with giving [ViewModelStoreOwner], [ViewModelProvider.Factory] and [CreationExtras].
 */
public class ViewModelProviderImpl(
    @JvmField public val store: ViewModelStore,
    @JvmField public val factory: ViewModelProvider.Factory,
    @JvmField public val extras: CreationExtras
) {
    /**
     * Initialize instance with giving [owner] of type [ViewModelStoreOwner], [ViewModelProvider.Factory] and [CreationExtras].
     *
     * @property owner The container ([ViewModelStoreOwner]) that contains the ViewModel. For instance, this would be an Activity or Fragment.
     * @property factory The instance of the [ViewModelProvider.Factory] class.
     * @property extras The [CreationExtras] defining the extras associated with the viewmodel, if any.
     */
    public constructor(
        owner: ViewModelStoreOwner,
        factory: ViewModelProvider.Factory,
        extras: CreationExtras
    ) : this(owner.viewModelStore, factory, extras)

    /**
     * Creates a new instance or grabs the existing instance of the given [ViewModel] [VM] or a subclass, depending on
     * whether it exists in the [store].
     *
     * @param key A key identifying this specific VM instance. Implementation might not associate it with a [modelClass] instance
     * and hence return an object in [store] store if its already fetched previously.
     * @param modelClass The class of the ViewModel to create an instance of it if needed.
     * @return A newly created or already existing ViewModel implementation ([VM]).
     */
    public open fun <VM : ViewModel> getViewModel(key: String, modelClass: KClass<VM>): VM {
        // isInstance is false both for a missing key and for an instance of another class, so
        // either case falls through to creating a new one.
        @Suppress("UNCHECKED_CAST")
        var viewModel = store[key] as VM
        return if (modelClass.isInstance(viewModel)) {
            // An existing instance is returned as is, and an OnRequeryFactory is told that it was
            // reused.
            if (factory is ViewModelProvider.OnRequeryFactory) {
                factory.onRequery(viewModel)
            }
            viewModel
        } else {
            // Copying leaves the shared extras unchanged while the factory still sees which store
            // key it is creating for.
            val mutableExtras = MutableCreationExtras(extras)
            mutableExtras[ViewModelInternals.VIEW_MODEL_KEY] = key
            @Suppress("UNCHECKED_CAST")
            viewModel =
                try {
                    // Tries the KClass overload first, then Class with extras, then plain Class,
                    // falling back whenever the factory lacks the newer method and raises
                    // AbstractMethodError.
                    factory.create(modelClass, mutableExtras)
                } catch (e: AbstractMethodError) {
                    try {
                        factory.create(modelClass.java, mutableExtras)
                    } catch (e: AbstractMethodError) {
                        factory.create(modelClass.java)
                    }
                }
            store.put(key, viewModel)
            // put will overwrite if it already exist
            viewModel
        }
    }
}
