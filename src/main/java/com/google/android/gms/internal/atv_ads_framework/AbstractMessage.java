/*
 * Member-less base whose self-typed parameters tie a message type to its builder type.
 */
package com.google.android.gms.internal.atv_ads_framework;

public abstract class AbstractMessage<MessageType extends BaseMessage<MessageType, BuilderType>, BuilderType extends AbstractMessage<MessageType, BuilderType>>
    implements MessageBuilder {
}
