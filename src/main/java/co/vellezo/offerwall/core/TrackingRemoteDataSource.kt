package co.vellezo.offerwall.core

// Sends tracking events through the logic server's tracking API
interface TrackingRemoteDataSource

class TrackingRemoteDataSourceImpl(val trackingApi: LogicService) : TrackingRemoteDataSource, Syncable
