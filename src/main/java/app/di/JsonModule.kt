package app.di

import com.google.gson.Gson
import app.network.NetworkModule

/** The one Gson instance: the network assembly's, so screens parse as the converters do. */
class JsonModule {

    fun provideGson(network: NetworkModule): Gson = network.gson
}
