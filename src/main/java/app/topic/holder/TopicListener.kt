package app.topic.holder

/** The name the topic list adapter gives the topic screens' listener. */
typealias TopicListener = listeners.TopicListener
