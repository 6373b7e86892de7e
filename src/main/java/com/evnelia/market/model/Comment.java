/*
 * A plain data holder for one comment, with its author, time and text, and a mutable list that
 * nests its replies as further Comment objects.
 */
package com.evnelia.market.model;

import java.util.ArrayList;

/**
 * A comment on an app, or a reply to one (AppDataManager.parseComments); author is empty for an
 * anonymous one, time in ms.
 */
public final class Comment {
    public String author;
    public long time;
    public String body;
    /** The replies to this comment, oldest first. */
    public final ArrayList<Comment> replies = new ArrayList<Comment>();
}
