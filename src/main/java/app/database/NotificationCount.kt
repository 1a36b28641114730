package app.database

/** One day's notification count: count and the day's time. */
typealias NotificationCount = app.storage.dao.NotificationStatisticsQueryChartResult
