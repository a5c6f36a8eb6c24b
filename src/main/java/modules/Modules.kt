/*
 * Builds two dependency chains: a Room favourites database leading to its DAO, and an HTTP client
 * plus Gson leading to Retrofit and then to the Api. Each provider is also exposed as a static
 * factory that takes the module and that provider's inputs. The factories only forward to the
 * module, so build order follows their parameters: database before DAO, client and Gson before
 * Retrofit, Retrofit before Api.
 */
package modules

import android.content.Context
import androidx.room.Room
import com.google.gson.Gson
import com.library.wallpaper.data.FavoritesDataBase
import com.library.wallpaper.remote.Api
import com.library.wallpaper.remote.ApiSettings
import dao.FavoriteDao
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/** The favourites database and its DAO. */
class DataModule {
    /**
     * Each call builds a new Room instance over the same favorites.db file.
     */
    fun provideDataBase(context: Context): FavoritesDataBase =
        Room.databaseBuilder(context, FavoritesDataBase::class.java, "favorites.db").build()

    fun provideFavoriteDao(dataBase: FavoritesDataBase): FavoriteDao = dataBase.favoriteDao()
}

/** The image API's client, at the address [ApiSettings] holds when Retrofit is built. */
class NetworkModule {
    fun provideHttpClient(): OkHttpClient = OkHttpClient()

    fun provideGson(): Gson = Gson()

    fun provideRetrofit(client: OkHttpClient, gson: Gson): Retrofit = Retrofit.Builder()
        .baseUrl(ApiSettings.baseUrl)
        .client(client)
        .addConverterFactory(GsonConverterFactory.create(gson))
        .build()

    /**
     * Retrofit generates the Api implementation from the interface's annotations.
     */
    fun provideApi(retrofit: Retrofit): Api = retrofit.create(Api::class.java)
}

object FavoritesDataBaseFactory {
    @JvmStatic fun provide(module: DataModule, context: Context) = module.provideDataBase(context)
}

object FavoriteDaoFactory {
    @JvmStatic fun provide(module: DataModule, dataBase: FavoritesDataBase) = module.provideFavoriteDao(dataBase)
}

object HttpClientFactory {
    @JvmStatic fun provide(module: NetworkModule) = module.provideHttpClient()
}

object GsonFactory {
    @JvmStatic fun provide(module: NetworkModule) = module.provideGson()
}

object RetrofitFactory {
    @JvmStatic fun provide(module: NetworkModule, client: OkHttpClient, gson: Gson) = module.provideRetrofit(client, gson)
}

object ApiFactory {
    @JvmStatic fun provide(module: NetworkModule, retrofit: Retrofit) = module.provideApi(retrofit)
}
