// Part of the API stand-in server (see ApiServer): posts (made, deleted, listed per user, shown in detail, liked,
// shared by a post of one's own), comments and replies (listed, made, liked), and reports of posts.
// Likes, replies and shares are counted from what users did; those the caller blocked aren't listed.
package stub.server;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import stub.server.ApiServer.ApiError;

class ForumApi {
    private static final class Post {
        String id, userId, content, imgs, shareId;
        long time;
        /** user id -> when they liked it (seconds) */
        final Map<String, Long> likes = new LinkedHashMap<>();
    }

    private static final class Comment {
        String cid, postId, userId, content;
        /** the top comment a reply is listed under, and the comment it answers; null for a top comment */
        Comment root, parent;
        long time;
        final Set<String> likes = new LinkedHashSet<>();
    }

    private final ApiServer api;
    private final List<Post> posts = new ArrayList<>();
    private final List<Comment> comments = new ArrayList<>();
    private int lastPostId;

    ForumApi(ApiServer api) {
        this.api = api;
        api.route("forum/make_post", req -> {
            User me = req.user();
            Post share = req.str("share_id").isEmpty() ? null : post(req.str("share_id"));
            if (share == null && req.str("content").trim().isEmpty() && req.str("resource_list").isEmpty())
                throw new ApiError(0, "请输入内容");
            Post p = new Post();
            p.id = String.valueOf(++lastPostId);
            p.userId = me.id;
            p.content = req.str("content");
            p.imgs = req.str("resource_list");
            p.shareId = share == null ? "" : share.id;
            p.time = now();
            posts.add(p);
            return Collections.singletonMap("id", p.id);
        });
        // id: the user, "" for the caller; newest first
        api.route("forum/list_user", req -> {
            User me = req.user(), him = req.userOrMe("id");
            List<Map<String, Object>> list = new ArrayList<>();
            for (int i = posts.size() - 1; i >= 0; i--) {
                if (posts.get(i).userId.equals(him.id) && !me.blocks.contains(him.id)) list.add(json(posts.get(i), me));
            }
            return ApiServer.page(list, req.num("page"));
        });
        // id: a post of the caller's own
        api.route("forum/delete_post", req -> {
            Post p = post(req.str("id"));
            if (!p.userId.equals(req.user().id)) throw new ApiError(0, "只能删除自己的动态");
            posts.remove(p);
            return null;
        });
        api.route("forum/get_detail", req -> json(post(req.str("id")), req.user()));
        api.route("forum/like", req -> {
            User me = req.user();
            Post p = post(req.str("id"));
            if (p.likes.remove(me.id) == null) p.likes.put(me.id, now());
            return null;
        });
        api.route("forum/like_list", req -> {
            User me = req.user();
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map.Entry<String, Long> like : post(req.str("id")).likes.entrySet()) {
                if (!me.blocks.contains(like.getKey())) list.add(0, person(api.users.get(like.getKey()), me, like.getValue()));
            }
            return ApiServer.page(list, req.num("page"));
        });
        api.route("forum/share_list", req -> {
            User me = req.user();
            Post p = post(req.str("id"));
            List<Map<String, Object>> list = new ArrayList<>();
            for (Post s : posts) {
                if (s.shareId.equals(p.id) && !me.blocks.contains(s.userId)) list.add(0, person(api.users.get(s.userId), me, s.time));
            }
            return ApiServer.page(list, req.num("page"));
        });
        // top comments, newest first; with first_id, only those up to that one (the first of page 1)
        api.route("forum/comment_list", req -> {
            User me = req.user();
            Post p = post(req.str("id"));
            int first = req.num("first_id") == 0 ? Integer.MAX_VALUE : req.num("first_id");
            List<Map<String, Object>> list = new ArrayList<>();
            for (int i = comments.size() - 1; i >= 0; i--) {
                Comment c = comments.get(i);
                if (c.postId.equals(p.id) && c.root == null && Integer.parseInt(c.cid) <= first && !me.blocks.contains(c.userId)) {
                    Map<String, Object> m = json(c, me);
                    List<Comment> replies = replies(c, me);
                    List<Map<String, Object>> child = new ArrayList<>();
                    for (Comment r : replies.subList(0, Math.min(2, replies.size()))) child.add(json(r, me));
                    m.put("child", child);
                    m.put("child_total", replies.size());
                    list.add(m);
                }
            }
            return ApiServer.page(list, req.num("page"));
        });
        // id: a top comment; its replies, oldest first
        api.route("forum/comment_replies", req -> {
            User me = req.user();
            List<Map<String, Object>> list = new ArrayList<>();
            for (Comment r : replies(comment(req.str("id")), me)) list.add(json(r, me));
            return ApiServer.page(list, req.num("page"));
        });
        // comment_id: the comment answered, "" for a comment on the post
        api.route("forum/make_comment", req -> {
            User me = req.user();
            Post p = post(req.str("post_id"));
            if (req.str("content").trim().isEmpty()) throw new ApiError(0, "请输入评论内容");
            Comment c = new Comment();
            c.cid = String.valueOf(comments.size() + 1);
            c.postId = p.id;
            c.userId = me.id;
            c.content = req.str("content");
            c.time = now();
            if (!req.str("comment_id").isEmpty()) {
                c.parent = comment(req.str("comment_id"));
                if (!c.parent.postId.equals(p.id)) throw new ApiError(0, "评论不存在");
                c.root = c.parent.root == null ? c.parent : c.parent.root;
            }
            comments.add(c);
            return Collections.singletonMap("id", c.cid);
        });
        api.route("forum/like_comment", req -> {
            User me = req.user();
            Comment c = comment(req.str("id"));
            if (!c.likes.remove(me.id)) c.likes.add(me.id);
            return null;
        });
        api.route("forum/report", req -> {
            User me = req.user();
            post(req.str("post_id"));
            if (!req.str("cid").isEmpty()) comment(req.str("cid"));
            api.report(me, req, "post_id", "cid");
            return null;
        });
    }

    private static long now() {
        return System.currentTimeMillis() / 1000;
    }

    /** The post, or null when there is none (or it was deleted). */
    private Post find(String id) {
        for (Post p : posts) if (p.id.equals(id)) return p;
        return null;
    }

    private Post post(String id) {
        Post p = find(id);
        if (p == null) throw new ApiError(0, "动态不存在");
        return p;
    }

    private Comment comment(String cid) {
        for (Comment c : comments) if (c.cid.equals(cid)) return c;
        throw new ApiError(0, "评论不存在");
    }

    private List<Comment> replies(Comment root, User me) {
        List<Comment> list = new ArrayList<>();
        for (Comment c : comments) if (c.root == root && !me.blocks.contains(c.userId)) list.add(c);
        return list;
    }

    /** A post as PostHaonan / PostDetailHaonan, as the caller sees it. */
    private Map<String, Object> json(Post p, User me) {
        User author = api.users.get(p.userId);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", p.id);
        m.put("user_id", author.id);
        m.put("name", author.name);
        m.put("logo", author.headImg);
        m.put("time", p.time);
        m.put("title", p.content);
        m.put("imgs", p.imgs);
        m.put("topic", new ArrayList<>());
        m.put("like", p.likes.size());
        m.put("isLike", p.likes.containsKey(me.id) ? 1 : 0);
        int replies = 0, shares = 0;
        for (Comment c : comments) if (c.postId.equals(p.id)) replies++;
        for (Post s : posts) if (s.shareId.equals(p.id)) shares++;
        m.put("reply", replies);
        m.put("share", shares);
        m.put("isFocus", me.follows.contains(author.id) ? 1 : 0);
        Post o = find(p.shareId);
        if (o != null) {
            User by = api.users.get(o.userId);
            Map<String, Object> shared = new LinkedHashMap<>();
            shared.put("id", o.id);
            shared.put("resource_list", o.imgs.split(",")[0]);
            shared.put("user_img", by.headImg);
            shared.put("user_name", by.name);
            shared.put("intro", o.content);
            m.put("shared", shared);
        }
        return m;
    }

    /** A comment or reply as CommentHaonan; a reply names the comment it answers and its author. */
    private Map<String, Object> json(Comment c, User me) {
        User author = api.users.get(c.userId);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("cid", c.cid);
        m.put("user_id", author.id);
        m.put("user_name", author.name);
        m.put("head_img", author.headImg);
        m.put("content", c.content);
        m.put("timeline", c.time);
        m.put("is_like", c.likes.contains(me.id) ? 1 : 0);
        if (c.parent != null) {
            Map<String, Object> parent = new LinkedHashMap<>();
            parent.put("parent_id", c.parent.cid);
            parent.put("user_id", c.parent.userId);
            parent.put("user_name", api.users.get(c.parent.userId).name);
            m.put("parent", parent);
        }
        return m;
    }

    /** Someone who liked or shared a post, as LikeHaonan. */
    private static Map<String, Object> person(User u, User me, long time) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("user_id", u.id);
        m.put("user_name", u.name);
        m.put("head_img", u.headImg);
        m.put("local_name", u.city);
        m.put("timeline", time);
        m.put("birthday", u.birthday);
        m.put("user_height", u.height);
        m.put("user_weight", u.weight);
        m.put("role", u.role);
        m.put("is_follow", me.follows.contains(u.id) ? 1 : 0);
        return m;
    }
}
