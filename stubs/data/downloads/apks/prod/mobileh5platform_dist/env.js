/* Stand-in for the H5 resource bundle's env.js (served zipped by StubServers as mobileh5platform_dist.zip). */
window.env = { version: "1.0.1", apiBase: "https://api.example/" };
