/*
 * Bus event carrying a chosen topic to its subscribers.
 */
package love.freebook.creator.event

import com.jeremyliao.liveeventbus.core.LiveEvent
import love.freebook.common.bean.topic.TopicBean

class EventAddTopic(val topic: TopicBean) : LiveEvent
