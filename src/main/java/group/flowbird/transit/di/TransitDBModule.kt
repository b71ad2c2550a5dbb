package group.flowbird.transit.di

import dagger.Module

/**
 * The transit database's bindings; the ticketing SDK opens its own database (DriverFactory).
 */
@Module
class TransitDBModule
