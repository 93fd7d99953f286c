// Stand-in for the app's backend: banners and ad slots, from the seed file stubs/server/banners.json.
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

final class BannerApi {
    private final StubServer srv;
    private final List<JsonObject> banners = new ArrayList<>();

    BannerApi(StubServer srv) {
        this.srv = srv;
        for (JsonElement e : StubServer.seed("banners.json").getAsJsonArray()) banners.add(e.getAsJsonObject());
        srv.route("api/banner", this::banner);
        srv.route("api/banners", this::slots);
    }

    /** The slot's banners for the area code (a banner's area is an adcode prefix, "" = everywhere), at most size. */
    private List<JsonObject> banner(Req r) {
        String advp = r.need("advp"), code = r.opt("code");
        int size = r.opt("size").matches("\\d{1,4}") ? Integer.parseInt(r.opt("size")) : 10;
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject b : banners) {
            if (out.size() >= size || !b.get("advp").getAsString().equalsIgnoreCase(advp) || !code.startsWith(b.get("area").getAsString())) continue;
            JsonObject o = new JsonObject();
            o.addProperty("img", srv.baseUrl() + b.get("img").getAsString());
            o.addProperty("title", b.get("title").getAsString());
            o.addProperty("act", b.get("act").toString());
            out.add(o);
        }
        return out;
    }

    /** getBanners: the same choice, grouped as {advp, advs[]}. */
    private Object slots(Req r) {
        JsonObject o = new JsonObject();
        o.addProperty("advp", r.need("advp"));
        o.add("advs", StubServer.GSON.toJsonTree(banner(r)));
        return List.of(o);
    }
}
