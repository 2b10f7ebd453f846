/*
 * Gives callers the SKUs of recently viewed products, read from and written to the DAO that Store
 * provides. The suspend functions call the DAO directly, while the callback variants and
 * addProduct launch work on Dispatchers.IO inside this scope. Results are then handed back on the
 * main thread. The shared instance is built lazily on first read from the application's Store.
 */
package uk.co.ralvavio.nbrownapp.database

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainCoroutineDispatcher
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import uk.co.ralvavio.nbrownapp.MainApplication

/**
 * Wraps a DAO to allow interaction with recently viewed products.
 * Use the instance method instead of constructing a new instance.
 */
class RecentlyViewedProductDataSource(
    private val viewedProductsDAO: ViewedProductsDAO,
) : CoroutineScope {
    /**
     * This is the default context for launch. Every launch here overrides it with Dispatchers.IO,
     * so only the withContext blocks run on Main.
     */
    override val coroutineContext: MainCoroutineDispatcher = Dispatchers.Main

    companion object {
        /**
         * Stays null until instance is first read. After that, every read returns this same
         * object.
         */
        private var cachedInstance: RecentlyViewedProductDataSource? = null

        /**
         * An instance that can be used to access the DAO.
         */
        val instance: RecentlyViewedProductDataSource
            get() {
                if (cachedInstance == null) {
                    cachedInstance = RecentlyViewedProductDataSource(
                        Store
                            .getInstance(MainApplication.application)
                            .viewedProductsDAO
                    )
                }

                return cachedInstance!!
            }
    }

    /**
     * Plain suspend variant. The caller picks the thread.
     */
    suspend fun deleteAllProducts() = viewedProductsDAO.deleteAllProducts()

    /**
     * Rows whose sku5 is null are dropped. For example, rows "ABC12" and null give ["ABC12"].
     */
    suspend fun getProducts(): List<String> =
        viewedProductsDAO
            .getProducts()
            .mapNotNull { it.sku5 }

    /**
     * The callback runs on the main thread, and only after the deletion has finished.
     */
    fun deleteAllProducts(callback: () -> Unit) {
        launch(context = Dispatchers.IO) {
            deleteAllProducts()

            withContext(Dispatchers.Main) {
                callback()
            }
        }
    }

    /**
     * The list is read on IO, then passed to the callback on the main thread.
     */
    fun getProducts(callback: (products: List<String>) -> Unit) {
        launch(context = Dispatchers.IO) {
            val products = getProducts()

            withContext(Dispatchers.Main) {
                callback(products)
            }
        }
    }

    /**
     * The SKU is uppercased, so "abc12" and "ABC12" are stored alike. There is no completion
     * signal.
     */
    fun addProduct(sku: String) {
        launch(context = Dispatchers.IO) {
            viewedProductsDAO.addViewedProduct(sku.uppercase())
        }
    }
}
