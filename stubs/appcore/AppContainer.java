// Stand-in for the Firebase app component container: hands out one instance per component class,
// made with its no-argument constructor on first request.
package appcore;

import java.util.HashMap;
import java.util.Map;

public final class AppContainer {
    private static AppContainer instance;

    private final Map<Class<?>, Object> components = new HashMap<>();

    private AppContainer() {
    }

    public static synchronized AppContainer getInstance() {
        if (instance == null) {
            instance = new AppContainer();
        }
        return instance;
    }

    public synchronized <T> T get(Class<T> type) {
        Object component = components.get(type);
        if (component == null) {
            try {
                component = type.getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalArgumentException("Cannot create component " + type.getName(), e);
            }
            components.put(type, component);
        }
        return type.cast(component);
    }
}
