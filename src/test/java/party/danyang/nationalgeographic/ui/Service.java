package party.danyang.nationalgeographic.ui;

import java.io.File;
import java.io.IOException;

import photoservice.PhotoService;

// The photo service's stand-in on a folder, with the app pointed at it.
final class Service {

    static PhotoService start(File folder) throws IOException {
        // Port 0 lets the service pick a free port, and getPort gives the one chosen.
        PhotoService service = new PhotoService(folder, 0);
        // The app reads its base address from ng.api.
        System.setProperty("ng.api", "http://localhost:" + service.getPort() + "/");
        return service;
    }
}
