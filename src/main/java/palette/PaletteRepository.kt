package palette

/** The custom-palette list lives in the one palette store. */
typealias PaletteRepository = edgelightconfig.JalneTorPrefs
