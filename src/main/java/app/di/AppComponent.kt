package app.di

import app.db.schema.Migrations
import appcontext.AppContextHolder
import binding.Binder
import binding.Factory
import holder.Holder
import imaging.BitmapScaler
import injection.Injector
import modules.Converters
import providers.DoubleCheck
import providers.Lazy
import providers.Provider
import uk.syroza.db.AppDatabase
import util.StringFormatting
import viewmodel.FragmentViewModelDelegates

class AppComponent(val networkModule: Converters, val appContext: AppContextHolder, val prefs: Converters, val dataSource: Converters, val logger: Converters, val config: Converters) : Injector, Factory, Binder, Holder, DependencyGraph {

    val appComponent: AppComponent = this
    /**
     * Each provider gets this component and its own index, 0 to 48; the declaration order does not
     * follow the indices, so look a provider up by its number.
     */
    val bindingProvider1: Provider = StringFormatting.cachedProvider(this, 1)
    val bindingProvider5: Provider = StringFormatting.cachedProvider(this, 5)
    val bindingProvider4: Provider = StringFormatting.cachedProvider(this, 4)
    val bindingProvider3: Provider = StringFormatting.cachedProvider(this, 3)
    val bindingProvider6: Provider = StringFormatting.cachedProvider(this, 6)
    val bindingProvider2: Provider = StringFormatting.cachedProvider(this, 2)
    val bindingProvider8: Provider = StringFormatting.cachedProvider(this, 8)
    val bindingProvider9: Provider = StringFormatting.cachedProvider(this, 9)
    val bindingProvider10: Provider = StringFormatting.cachedProvider(this, 10)
    val bindingProvider7: Provider = StringFormatting.cachedProvider(this, 7)
    val bindingProvider0: Provider = StringFormatting.cachedProvider(this, 0)
    val bindingProvider11: Provider

    /**
     * Property initializers and init blocks run in declaration order, so providers 0 to 10 exist
     * when this block runs and 12 to 48 do not yet.
     */
    init {
        var provider: Provider = SwitchingProvider(this, 11)
        val uninitialized = DoubleCheck.UNINITIALIZED
        // Wrap the provider so its instance is created only once
        if (provider !is DoubleCheck && provider !is Lazy) {
            val doubleCheck = DoubleCheck()
            // The instance starts at the UNINITIALIZED sentinel, and the provider is set before
            // the wrapper is stored in bindingProvider11.
            doubleCheck.instance = DoubleCheck.UNINITIALIZED
            doubleCheck.provider = provider
            provider = doubleCheck
        }
        bindingProvider11 = provider
    }

    val bindingProvider12: Provider = StringFormatting.cachedProvider(this, 12)
    val bindingProvider13: Provider = StringFormatting.cachedProvider(this, 13)
    val bindingProvider15: Provider = StringFormatting.cachedProvider(this, 15)
    val bindingProvider14: Provider = StringFormatting.cachedProvider(this, 14)
    val bindingProvider16: Provider = StringFormatting.cachedProvider(this, 16)
    val bindingProvider17: Provider = StringFormatting.cachedProvider(this, 17)
    val bindingProvider19: Provider = StringFormatting.cachedProvider(this, 19)
    val bindingProvider18: Provider = StringFormatting.cachedProvider(this, 18)
    val bindingProvider20: Provider = StringFormatting.cachedProvider(this, 20)
    val bindingProvider21: Provider = StringFormatting.cachedProvider(this, 21)
    val bindingProvider22: Provider = StringFormatting.cachedProvider(this, 22)
    val bindingProvider23: Provider = StringFormatting.cachedProvider(this, 23)
    val bindingProvider24: Provider = StringFormatting.cachedProvider(this, 24)
    val bindingProvider25: Provider = StringFormatting.cachedProvider(this, 25)
    val bindingProvider26: Provider = StringFormatting.cachedProvider(this, 26)
    val bindingProvider27: Provider = StringFormatting.cachedProvider(this, 27)
    val bindingProvider28: Provider = StringFormatting.cachedProvider(this, 28)
    val bindingProvider29: Provider = StringFormatting.cachedProvider(this, 29)
    val bindingProvider30: Provider = StringFormatting.cachedProvider(this, 30)
    val bindingProvider31: Provider = StringFormatting.cachedProvider(this, 31)
    val bindingProvider32: Provider = StringFormatting.cachedProvider(this, 32)
    val bindingProvider33: Provider = StringFormatting.cachedProvider(this, 33)
    val bindingProvider34: Provider = StringFormatting.cachedProvider(this, 34)
    val bindingProvider35: Provider = StringFormatting.cachedProvider(this, 35)
    val bindingProvider36: Provider = StringFormatting.cachedProvider(this, 36)
    val bindingProvider37: Provider = StringFormatting.cachedProvider(this, 37)
    val bindingProvider38: Provider = StringFormatting.cachedProvider(this, 38)
    val bindingProvider39: Provider = StringFormatting.cachedProvider(this, 39)
    val bindingProvider40: Provider = StringFormatting.cachedProvider(this, 40)
    val bindingProvider41: Provider = StringFormatting.cachedProvider(this, 41)
    val bindingProvider42: Provider = StringFormatting.cachedProvider(this, 42)
    val bindingProvider43: Provider = StringFormatting.cachedProvider(this, 43)
    val bindingProvider44: Provider = StringFormatting.cachedProvider(this, 44)
    val bindingProvider45: Provider = StringFormatting.cachedProvider(this, 45)
    val bindingProvider46: Provider = StringFormatting.cachedProvider(this, 46)
    val bindingProvider47: Provider = StringFormatting.cachedProvider(this, 47)
    val bindingProvider48: Provider = StringFormatting.cachedProvider(this, 48)

    /**
     * Every call builds a new database object; callers needing one shared instance must go through
     * a caching provider.
     */
    fun createDatabase(): AppDatabase {
        val context = this.appContext.context
        BitmapScaler.validateContext(context)
        this.logger.javaClass
        val databaseBuilder = FragmentViewModelDelegates.databaseBuilder(context, AppDatabase::class.java, "app_database")
        databaseBuilder.databaseFilePath = "questions.db"
        // The four migrations are registered before build(), in this order; a new schema step
        // needs its own entry here as well.
        databaseBuilder.addMigrations(Migrations.first)
        databaseBuilder.addMigrations(Migrations.second)
        databaseBuilder.addMigrations(Migrations.third)
        databaseBuilder.addMigrations(Migrations.fourth)
        // The cast only holds because the builder was created for AppDatabase::class.java; a
        // different class would throw ClassCastException here.
        return databaseBuilder.build() as AppDatabase
    }
}
