/*
 * Shows a searchable list of keyboard shortcuts and command aliases for a CAD program, and records
 * this screen in the app's recent list each time the screen is created. onCreate first passes the
 * recent list carried by the launching intent, plus this screen's label, to RecentListHelper and
 * writes the result to the private shared preferences. It then binds a fixed string array to a
 * ListView through an ArrayAdapter. A TextWatcher on the search box sends every edit to that
 * adapter's filter, so the visible rows narrow as the user types. The action bar's Up arrow closes
 * the activity.
 */
package com.melvolor.xutility;

import android.support.v7.app.AppCompatActivity;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;

import app.util.recent.RecentListHelper;

/**
 * The platform owns the lifecycle, so onCreate runs again whenever the activity is recreated, for
 * example on rotation. Each run repeats the recent-list write with the same intent extra and
 * builds a new adapter from the full array.
 */
public class autocadActivity extends AppCompatActivity {
    /**
     * Assigned once in onCreate from the inflated layout. It shows whatever the adapter currently
     * holds, which is either the full array or the subset left by the last filter pass.
     */
    public ListView listView;
    /**
     * The search box whose text drives the filter. It is only read through the TextWatcher
     * attached in onCreate, never polled directly.
     */
    public EditText searchInput;
    /**
     * Holds the rows and owns the filter. The anonymous TextWatcher reads this field when it
     * fires, so the field must be set before the first text change. That holds because the
     * listener is attached after the adapter is created.
     */
    public ArrayAdapter<String> adapter;

    /**
     * Builds the whole screen in one pass. It sets the layout and action bar, updates the stored
     * recent list, then creates the list, the adapter and the search watcher in that order.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Must run before any other work here. AppCompatActivity sets up its window and action bar
        // support in this call.
        super.onCreate(savedInstanceState);
        // Has to come before the findViewById calls further down. Until the layout is inflated,
        // those lookups would find no views.
        setContentView(R.layout.activity_autocad);
        // Shows the Up arrow, whose clicks arrive in onOptionsItemSelected as android.R.id.home.
        // The result of getSupportActionBar is used without a check, so the activity's theme must
        // supply an action bar.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Replaces the title from the manifest for this activity. The action bar shows it next to
        // the Up arrow.
        setTitle("Dictionary");

        //update recent list
        SharedPreferences prefs = getSharedPreferences("xutility",MODE_PRIVATE);
        // The editor gathers changes without touching storage. Nothing is written until commit is
        // called a few lines below.
        SharedPreferences.Editor prefedit = prefs.edit();
        // The recent list comes from the launching intent, not from the stored preference. If the
        // caller sent no "recentlist" extra, oldList is null and is passed to the helper as is.
        String oldList = getIntent().getStringExtra("recentlist");
        // The helper receives the intent's list, possibly null, together with this screen's label.
        // Its return value is stored unchanged, so the stored list has whatever format the helper
        // produces.
        String newList = RecentListHelper.addToRecent(oldList,"Autocad");
        // Stored under key "recentarray" in the private prefs file "xutility". Any screen
        // that reads the list must use the same file name and key.
        prefedit.putString("recentarray",newList);
        // commit writes synchronously and returns a boolean that is not used here. Because the
        // write has finished before the list is built, another screen that reads "recentarray"
        // afterwards sees the new value.
        prefedit.commit();

        String[] items = {
                "Toggle coordinate display [Ctrl+D]",
                "Toggle Grid [Ctrl+G]",
                "Cycle isometric planes [Ctrl+E]",
                "Toggle running object snaps [Ctrl+F]",
                "Toggle Pick Style [Ctrl+H]",
                "Toggle Hide pallets [Ctrl+Shift+H]",
                "Toggle Coords [Ctrl+I]",
                "Toggle Infer Constraints [Ctrl+Shift+I]",
                "Clean Screen [Ctrl+0 (zero)]",
                "Property Palette [Ctrl+1]",
                "Design Center Palette [Ctrl+2]",
                "Tool Palette [Ctrl+3]",
                "Sheet Set Palette [Ctrl+4]",
                "DBConnect Manager [Ctrl+6]",
                "Markup Set Manager Palette [Ctrl+7]",
                "Quick Calc [Ctrl+8]",
                "Command Line [Ctrl+9]",
                "New Drawing [Ctrl+N]",
                "Save drawing [Ctrl+S]",
                "Open drawing [Ctrl+O]",
                "Plot dialog box [Ctrl+P]",
                "Switch to next [Ctrl+Tab]",
                "Switch to previous drawing [Ctrl+Shift+Tab]",
                "Switch to previous tab in current drawing [Ctrl+Page Up]",
                "Switch to next tab in current drawing [Ctrl+Page Down]",
                "Exit [Ctrl+Q]",
                "Select all objects [Ctrl+A]",
                "Display Help [F1]",
                "Toggle text screen [F2]",
                "Toggle object snap mode [F3]",
                "Toggle 3DOsnap [F4]",
                "Toggle Isoplane [F5]",
                "Toggle Dynamic UCS [F6]",
                "Toggle grid mode [F7]",
                "Toggle ortho mode [F8]",
                "Toggle snap mode [F9]",
                "Toggle polar mode [F10]",
                "Toggle object snap tracking [F11]",
                "Toggle dynamic input mode [F12]",
                "Copy object [Ctrl+C]",
                "Cut object [Ctrl+X]",
                "Paste object [Ctrl+V]",
                "Copy to clipboard with base point [Ctrl+Shift+C]",
                "Paste data as block [Ctrl+Shift+V]",
                "Undo last action [Ctrl+Z]",
                "Redo last action [Ctrl+Y]",
                "Cancel current command (or ctrl+\\) [Ctrl+[]",
                "Cancel current command [ESC]",
                "ARC / Creates an arc [A]",
                "ADCENTER / Manages and inserts content such as blocks, xrefs, and hatch patterns [ADC]",
                "AREA / Calculates the area and perimeter of objects or of defined areas [AA]",
                "ALIGN / Aligns objects with other objects in 2D and 3D [AL]",
                "APPLOAD / Load Application [AP]",
                "ARRAY / Creates multiple copies of objects in a pattern [AR]",
                "ACTRECORD / Starts the Action Recorder [ARR]",
                "ACTUSERMESSAGE / Inserts a user message into an action macro [ARM]",
                "ACTUSERINPUT / Pauses for user input in an action macro [ARU]",
                "ACTSTOP / Stops the Action Recorder and provides the option of saving the recorded actions to an action macro file [ARS]",
                "ATTIPEDIT / Changes the textual content of an attribute within a block [ATI]",
                "ATTDEF / Creates an attribute definition for storing data in a block [ATT]",
                "ATTEDIT / Changes attribute information in a block [ATE]",
                "BLOCK / Creates a block definition from selected objects [B]",
                "BCLOSE / Closes the Block Editor [BC]",
                "BEDIT / Opens the block definition in the Block Editor [BE]",
                "HATCH / Fills an enclosed area or selected objects with a hatch pattern, solid fill, or gradient fill [BH]",
                "BOUNDARY / Creates a region or a polyline from an enclosed area [BO]",
                "BREAK / Breaks the selected object between two points [BR]",
                "BSAVE / Saves the current block definition [BS]",
                "BVSTATE / Creates, sets, or deletes a visibility state in a dynamic block [BVS]",
                "CIRCLE / Creates a circle [C]",
                "CAMERA / Sets a camera and target location to create and save a 3D perspective view of objects [CAM]",
                "CONSTRAINTBAR / A toolbar-like UI element that displays the available geometric constraints on an object [CBAR]",
                "PROPERTIES / Controls properties of existing objects [CH]",
                "CHAMFER / Bevels the edges of objects [CHA]",
                "CHECKSTANDARDS / Checks the current drawing for standards violations [CHK]",
                "COMMANDLINE / Displays the Command Line window [CLI]",
                "COLOR / Sets the color for new objects [COL]",
                "COPY / Copies objects a specified distance in a specified direction [CO]",
                "CTABLESTYLE / Sets the name of the current table style [CT]",
                "NAVVCUBE / Controls the visibility and display properties of the ViewCube tool [CUBE]",
                "CYLINDER / Creates a 3D solid cylinder [CYL]",
                "DIMSTYLE / Creates and modifies dimension styles [D]",
                "DIMANGULAR / Creates an angular dimension [DAN]",
                "DIMARC / Creates an arc length dimension [DAR]",
                "DIMBASELINE / Creates a linear, angular, or ordinate dimension from the baseline of the previous or selected dimension [DBA]",
                "DBCONNECT / Provides an interface to external database tables [DBC]",
                "DIMCENTER / Creates the center mark or the centerlines of circles and arcs [DCE]",
                "DIMCONTINUE / Creates a dimension that starts from an extension line of a previously created dimension [DCO]",
                "DIMCONSTRAINT / Applies dimensional constraints to selected objects or points on objects [DCON]",
                "DIMDISASSOCIATE / Removes associativity from selected dimensions [DDA]",
                "DIMDIAMETER / Creates a diameter dimension for a circle or an arc [DDI]",
                "DIMEDIT / Edits dimension text and extension lines [DED]",
                "DIST / Measures the distance and angle between two points [DI]",
                "DIVIDE / Creates evenly spaced point objects or blocks along the length or perimeter of an object [DIV]",
                "DIMJOGLINE / Adds or removes a jog line on a linear or aligned dimension [DJL]",
                "DIMJOGGED / Creates jogged dimensions for circles and arcs [DJO]",
                "DATALINK / The Data Link dialog box is displayed [DL]",
                "DATALINKUPDATE / Updates data to or from an established external data link [DLU]",
                "DONUT / Creates a filled circle or a wide ring [DO]",
                "DIMORDINATE / Creates ordinate dimensions [DOR]",
                "DIMOVERRIDE / Controls overrides of system variables used in selected dimensions [DOV]",
                "DRAWORDER / Changes the draw order of images and other objects [DR]",
                "DIMRADIUS / Creates a radius dimension for a circle or an arc [DRA]",
                "DIMREASSOCIATE / Associates or re-associates selected dimensions to objects or points on objects [DRE]",
                "DRAWINGRECOVERY / Displays a list of drawing files that can be recovered after a program or system failure [DRM]",
                "DSETTINGS / Sets grid and snap, polar and object snap tracking, object snap modes, Dynamic Input, and Quick Properties [DS]",
                "TEXT / Creates a single-line text object [DT]",
                "DVIEW / Defines parallel projection or perspective views by using a camera and target [DV]",
                "DATAEXTRACTION / Extracts drawing data and merges data from an external source to a data extraction table or external file [DX]",
                "ERASE\u00a0/ Removes objects from a drawing [E]",
                "DDEDIT\u00a0/ Edits single-line text, dimension text, attribute definitions, and feature control frames [ED]",
                "ELLIPSE\u00a0/ Creates an ellipse or an elliptical arc [EL]",
                "EXPORTPDF\u00a0/ Exports drawing to PDF [EPDF]",
                "EXTERNALREFERENCES\u00a0/ Opens the External References palette [ER]",
                "EXTEND\u00a0/ Extends objects to meet the edges of other objects [EX]",
                "QUIT\u00a0/ Exits the program [EXIT]",
                "EXPORT\u00a0/ Saves the objects in a drawing to a different file format [EXP]",
                "EXTRUDE\u00a0/ Extends the dimensions of a 2D object or 3D face into 3D space [EXT]",
                "FILLET\u00a0/ Rounds and fillets the edges of objects [F]",
                "FILTER\u00a0/ Creates a list of requirements that an object must meet to be included in a selection set [FI]",
                "FSMODE\u00a0/ Creates a selection set of all objects that touch the selected object [FS]",
                "FLATSHOT\u00a0/ Creates a 2D representation of all 3D objects based on the current view [FSHOT]",
                "GROUP / Creates and manages saved sets of objects called groups [G]",
                "GEOCONSTRAINT / Applies or persists geometric relationships between objects or points on objects [GCON]",
                "GRADIENT / Fills an enclosed area or selected objects with a gradient fill [GD]",
                "GEOGRAPHICLOCATION / Specifies the geographic location information for a drawing file [GEO]",
                "HATCH / Fills an enclosed area or selected objects with a hatch pattern, solid fill, or gradient fill [H]",
                "HATCHEDIT / Modifies an existing hatch or fill [HE]",
                "HIDE / Regenerates a 3D wireframe model with hidden lines suppressed [HI]",
                "INSERT / Inserts a block or drawing into the current drawing [I]",
                "IMAGEADJUST / Controls the image display of the brightness, contrast, and fade values of images [IAD]",
                "IMAGEATTACH / Inserts a reference to an image file [IAT]",
                "IMAGECLIP / Crops the display of a selected image to a specified boundary [ICL]",
                "ID / Displays the UCS coordinate values of a specified location [ID]",
                "IMAGE / Displays the External References palette [IM]",
                "IMPORT / Imports files of different formats into the current drawing [IMP]",
                "INTERSECT / Creates a 3D solid, surface, or 2D region from overlapping solids, surfaces, or regions [IN]",
                "INTERFERE / Creates a temporary 3D solid from the interferences between two sets of selected 3D solids [INF]",
                "INSERTOBJ / Inserts a linked or embedded object [IO]",
                "JOIN / Joins similar objects to form a single, unbroken object [J]",
                "DIMJOGGED / Creates jogged dimensions for circles and arcs [JOG]",
                "LINE / Creates straight line segments [L]",
                "LAYER / Manages layers and layer properties [LA]",
                "LAYERSTATE / Saves, restores, and manages named layer states [LAS]",
                "QLEADER / Creates a leader and leader annotation [LE]",
                "LENGTHEN / Changes the length of objects and the included angle of arcs [LEN]",
                "MESHSMOOTHLESS / Decreases the level of smoothness for mesh objects by one level [LESS]",
                "LIST / Displays property data for selected objects [LI]",
                "LAYOUT / Creates and modifies drawing layout tabs [LO]",
                "LINETYPE / Loads, sets, and modifies linetypes [LT]",
                "LTSCALE / Changes the scale factor of linetypes for all objects in a drawing [LTS]",
                "LWEIGHT / Sets the current lineweight, lineweight display options, and lineweight units [LW]",
                "MOVE / Moves objects a specified distance in a specified direction [M]",
                "MATCHPROP / Applies the properties of a selected object to other objects [MA]",
                "MEASURE / Creates point objects or blocks at measured intervals along the length or perimeter of an object [ME]",
                "MEASUREGEOM / Measures the distance, radius, angle, area, and volume of selected objects or sequence of points [MEA]",
                "MIRROR / Creates a mirrored copy of selected objects [MI]",
                "MLINE / Creates multiple parallel lines [ML]",
                "MLEADERALIGN / Aligns and spaces selected multileader objects [MLA]",
                "MLEADERCOLLECT / Organizes selected multileaders that contain blocks into rows or columns, and displays the result with a single leader [MLC]",
                "MLEADER / Creates a multileader object [MLD]",
                "MLEADEREDIT / Adds leader lines to, or removes leader lines from, a multileader object [MLE]",
                "MLEADERSTYLE / Creates and modifies multileader styles [MLS]",
                "PROPERTIES / Controls properties of existing objects [MO]",
                "MESHSMOOTHMORE / Increases the level of smoothness for mesh objects by one level [MORE]",
                "MSPACE / Switches from paper space to a model space viewport [MS]",
                "MARKUP / Opens the Markup Set Manager [MSM]",
                "MTEXT / Creates a multiline text object [MT]",
                "MVIEW / Creates and controls layout viewports [MV]",
                "GEOGRAPHICLOCATION / Specifies the geographic location information for a drawing file [NORTH]",
                "NEWSHOT / Creates a named view with motion that is played back when viewed with ShowMotion [NSHOT]",
                "NEWVIEW / Creates a named view with no motion [NVIEW]",
                "OFFSET / Creates concentric circles, parallel lines, and parallel curves [O]",
                "OPTIONS / Customizes the program settings [OBJECTSELECTION LIMIT]",
                "SURFOFFSET/ Creates a parallel surface or solid by setting an offset distance from a surface [OFFSETSRF]",
                "OPTIONS / Customizes the program settings [OP]",
                "SURFOFFSET / Creates a parallel surface or solid by setting an offset distance from a surface [OPENPROJECT]",
                "3DORBIT / Rotates the view in 3D space, but constrained to horizontal and vertical orbit only [ORBIT]",
                "OSNAP / Sets running object snap modes [OS]",
                "PAN / Moves the view in the current viewport without changing its magnification [P]",
                "PASTESPEC / Pastes objects from the Clipboard into the current drawing and controls the format of the data [PA]",
                "PARAMETERS / Controls the associative parameters used in the drawing [PAR]",
                "BPARAMETER / Adds a parameter with grips to a dynamic block definition [PARAM]",
                "SURFPATCH / Creates a new surface by fitting a cap over a surface edge that forms a closed loop [PATCH]",
                "POINTCLOUDATTACH / Inserts an indexed point cloud file into the current drawing [PCATTACH]",
                "PEDIT / Edits polylines and 3D polygon meshes [PE]",
                "PLINE / Creates a 2D polyline [PL]",
                "POINT / Creates a point object [PO]",
                "HIDEPALETTES / Hides currently displayed palettes (including the command line) [POFF]",
                "POLYGON / Creates an equilateral closed polyline [POL]",
                "SHOWPALETTES / Restores the display of hidden palettes [PON]",
                "PROPERTIES / Displays Properties palette [PR]",
                "PREVIEW / Displays the drawing as it will be plotted [PRE]",
                "PLOT / Plots a drawing to a plotter, printer, or file [PRINT]",
                "PSPACE / Switches from a model space viewport to paper space [PS]",
                "POLYSOLID / Creates a 3D wall-like polysolid [PSOLID]",
                "PURGE / Removes unused items, such as block definitions and layers, from the drawing [PU]",
                "PYRAMID / Creates a 3D solid pyramid [PYR]",
                "QUICKCALC / Opens the QuickCalc calculator [QC]",
                "QUICKCUI / Displays the Customize User Interface Editor in a collapsed state [QCUI]",
                "QUICKPROPERTIES / Displays the Quick Properties palette for the selected objects [QP]",
                "QSAVE / Saves the current drawing [QSAVE]",
                "QVDRAWING / Displays open drawings and layouts in a drawing using preview images [QVD]",
                "QVDRAWINGCLOSE / Closes preview images of open drawings and layouts in a drawing [QVDC]",
                "QVLAYOUT / Displays preview images of model space and layouts in a drawing [QVL]",
                "QVLAYOUTCLOSE / Closes preview images of model space and layouts in the current drawing [QVLC]",
                "REDRAW / Refreshes the display in the current viewport [R]",
                "REDRAWALL / Refreshes the display in all viewports [RA]",
                "RENDERCROP / Renders a specified rectangular area, called a crop window, within a viewport [RC]",
                "REGEN / Regenerates the entire drawing from the current viewport [RE]",
                "REGENALL / Regenerates the drawing and refreshes all viewports [REA]",
                "RECTANG / Creates a rectangular polyline [REC]",
                "REGION / Converts an object that encloses an area into a region object [REG]",
                "RENAME / Changes the names assigned to items such as layers and dimension styles [REN]",
                "REVOLVE / Creates a 3D solid or surface by sweeping a 2D object around an axis [REV]",
                "ROTATE / Rotates objects around a base point [RO]",
                "RENDERPRESETS / Specifies render presets, reusable rendering parameters, for rendering an image [RP]",
                "RPREF / Displays or hides the Advanced Render Settings palette for access to advanced rendering settings [RPR]",
                "RENDER / Creates a photorealistic or realistically shaded image of a 3D solid or surface model [RR]",
                "RENDERWIN / Displays the Render window without starting a rendering operation [RW]",
                "STRETCH / Stretches objects crossed by a selection window or polygon [S]",
                "SCALE / Enlarges or reduces selected objects, keeping the proportions of the object the same after scaling [SC]",
                "SCRIPT / Executes a sequence of commands from a script file [SCR]",
                "SECTION / Uses the intersection of a plane and solids, surfaces, or mesh to create a region [SEC]",
                "SETVAR / Lists or changes the values of system variables [SET]",
                "SHADEMODE / Starts the VSCURRENT command [SHA]",
                "SLICE / Creates new 3D solids and surfaces by slicing, or dividing, existing objects [SL]",
                "SNAP / Restricts cursor movement to specified intervals [SN]",
                "SOLID / Creates solid-filled triangles and quadrilaterals [SO]",
                "SPELL / Checks spelling in a drawing [SP]",
                "SPLINEDIT / Edits a spline or spline-fit polyline [SPE]",
                "SPLINE / Creates a smooth curve that passes through or near specified points [SPL]",
                "SECTIONPLANE / Creates a section object that acts as a cutting plane through 3D objects [SPLANE]",
                "SEQUENCEPLAY / Plays named views in one category [SPLAY]",
                "MESHSPLIT / Splits a mesh face into two faces [SPLIT]",
                "SHEETSET / Opens the Sheet Set Manager [SSM]",
                "STYLE / Creates, modifies, or specifies text styles [ST]",
                "STANDARDS / Manages the association of standards files with drawings [STA]",
                "SUBTRACT / Combines selected 3D solids, surfaces, or 2D regions by subtraction [SU]",
                "MTEXT / Creates a multiline text object [T]",
                "TEXTALIGN\u00a0/\u00a0Aligns multiple text objects vertically, horizontally, or obliquely [TA]",
                "TABLE / Creates an empty table object [TB]",
                "TEXTEDIT / Edits a dimensional constraint, dimension, or text object [TEDIT]",
                "THICKNESS / Sets the default 3D thickness property when creating 2D geometric objects [TH]",
                "TILEMODE / Controls whether paper space can be accessed [TI]",
                "TOOLBAR / Displays, hides, and customizes toolbars [TO]",
                "TOLERANCE / Creates geometric tolerances contained in a feature control frame [TOL]",
                "TORUS / Creates a donut-shaped 3D solid [TOR]",
                "TOOLPALETTES / Opens the Tool Palettes window [TP]",
                "TRIM / Trims objects to meet the edges of other objects [TR]",
                "TABLESTYLE / Creates, modifies, or specifies table styles [TS]",
                "UCSMAN / Manages defined user coordinate systems. [UC]",
                "UNITS / Controls coordinate and angle display formats and precision. [UN]",
                "UNISOLATEOBJECTS / Displays objects previously hidden with the ISOLATEOBJECTS or HIDEOBJECTS command. [UNHIDE / UNISOLATE]",
                "UNION / Unions two solid or two region objects. [UNI]",
                "VIEW / Saves and restores named views, camera views, layout views, and preset views. [V]",
                "VIEWGO / Restores a named view. [VGO]",
                "DDVPOINT / Sets the 3D viewing direction. [VP]",
                "VIEWPLAY / Plays the animation associated to a named view. [VPLAY]",
                "VSCURRENT / Sets the visual style in the current viewport. [VS]",
                "VISUALSTYLES / Creates and modifies visual styles and applies a visual style to a viewport. [VSM]",
                "WBLOCK / Writes objects or a block to a new drawing file. [W]",
                "WEDGE / Creates a 3D solid wedge. [WE]",
                "NAVSWHEEL / Displays a wheel that contains a collection of view navigation tools. [WHEEL]",
                "EXPLODE / Breaks a compound object into its component objects. [X]",
                "XATTACH / Inserts a DWG file as an external reference (xref). [XA]",
                "XBIND / Binds one or more definitions of named objects in an xref to the current drawing. [XB]",
                "XCLIP / Crops the display of a selected external reference or block reference to a specified boundary. [XC]",
                "XLINE / Creates a line of infinite length. [XL]",
                "XREF / Starts the EXTERNALREFERENCES command. [XR]",
                "ZOOM / Increases or decreases the magnification of the view in the current viewport. [Z]",
                "ANALYSISZEBRA / Projects stripes onto a 3D model to analyze surface continuity. [ZEBRA]",
                "ETRANSMIT / Creates a Self-Extracting or Zipped Transmittal Package. [ZIP]",

        };
        // The cast requires list_view in activity_autocad to be a ListView. Any other view type
        // would make this line throw ClassCastException.
        listView = (ListView) findViewById(R.id.list_view);
        // inputSearch must be an EditText in the same layout for the same reason. The watcher is
        // attached to it further down.
        searchInput = (EditText) findViewById(R.id.inputSearch);
        // Each row inflates list_item and writes the string into the TextView with id
        // product_name. That view must be a TextView, or ArrayAdapter throws when it binds a row.
        // The adapter keeps a reference to the items array as its data.
        adapter = new ArrayAdapter<>(this, R.layout.list_item,R.id.product_name, items);
        // Once this call is made, the list shows every entry in array order, until the first
        // filter result replaces what it displays.
        listView.setAdapter(adapter);

        // Attached only after the adapter exists, because the watcher body calls
        // adapter.getFilter(). Of the three callbacks, only onTextChanged does any work.
        searchInput.addTextChangedListener(new TextWatcher() {

            // Runs on every edit, including each typed or deleted character, with cs holding the
            // field's full current text. The start, before and count arguments describe only the
            // changed span, and they are not needed because the whole text is re-filtered each
            // time.
            @Override
            public void onTextChanged(CharSequence cs, int start, int before, int count) {
                // ArrayAdapter's default filter runs on a worker thread and publishes its results
                // on the main thread. A newer call supersedes older pending requests. It
                // lowercases both sides and keeps a row if the whole string, or any word split on
                // plain spaces, starts with the typed text. For example, "grid" keeps "Toggle Grid
                // [Ctrl+G]" and "Toggle grid mode [F7]". "ctrl" matches no shortcut, because the
                // word is "[Ctrl+G]", but "[ctrl+g" matches. Non-breaking spaces do not split
                // words. Clearing the box brings back the full list.
                adapter.getFilter().filter(cs);
            }

            // The interface requires this method, but there is nothing to do here. Filtering needs
            // only the text after the change.
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            // Also required by TextWatcher and left empty. It does not modify the Editable, so
            // typing never triggers a second round of callbacks.
            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /**
     * Handles action bar item clicks. No options menu is inflated in this class, so the Up arrow
     * is the only item handled here.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Dispatches on the clicked item's id. Only one case is handled, and every other id falls
        // through to the superclass.
        switch(item.getItemId()){
            // The Up arrow enabled in onCreate reports this platform id, not an id from the app's
            // resources.
            case android.R.id.home:
                // Closes this activity and returns to whatever is below it on the back stack, the
                // same as the back button. No parent activity is started, and the stored recent
                // list stays as onCreate wrote it.
                finish();
                // Returning true marks the click as consumed, so the superclass does not also
                // handle the home item.
                return true;
        }
        // Any item not handled above goes to AppCompatActivity, which returns false for items it
        // does not handle itself.
        return super.onOptionsItemSelected(item);
    }
}
