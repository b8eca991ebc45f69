/*
 * Supplies the two root bindings of the graph, the application Context and a
 * BoardingPassRepository built on that context's ContentResolver; ContextFactory and
 * ContentStoreFactory call these methods.
 */
package com.dravarel.assistant.di;

import android.content.Context;

import com.dravarel.assistant.App;
import com.dravarel.assistant.data.BoardingPassRepository;

public class AppModule {
    App app;

    public AppModule(App app) {
        this.app = app;
    }

    public Context provideContext() {
        return app.getApplicationContext();
    }

    public BoardingPassRepository provideContentStore(Context context) {
        return new BoardingPassRepository(context.getContentResolver());
    }
}
