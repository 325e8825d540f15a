/* Stand-in for a script of the H5 resource bundle. */
document.documentElement.setAttribute("data-h5-bundle", window.env && window.env.version);
