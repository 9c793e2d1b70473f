/*
 * Shows a fixed price list for gas pipe-line and fitting work. When an entry is tapped, it renders
 * that entry's cost sheet as an HTML page in a WebView. onCreate first records this screen in the
 * app's recent list in shared preferences, then binds the titles array to the ListView and
 * installs a click handler. The handler swaps the list for the WebView and builds the page from
 * the details row at the tapped position, so titles and details act as parallel arrays linked
 * through the shared selectedIndex field. The action bar's up arrow closes the activity.
 */
package com.melvolor.xutility;

import android.support.v7.app.AppCompatActivity;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import app.util.recent.RecentListHelper;
import common.app.util.helper.FormulaHelper;

/**
 * Extends AppCompatActivity so that getSupportActionBar() is available for the up arrow set in
 * onCreate; all item data lives in the instance fields below and is rebuilt each time the activity
 * is created.
 */
public class pwd28 extends AppCompatActivity {

    /**
     * WebView that shows the rendered sheet. It is looked up in onCreate, and the click handler
     * only uses it afterwards, so the lookup has to stay before the listener can fire.
     */
    public WebView formulaView;
    /**
     * Labels shown in the list, one per cost item. A tapped position is used directly as an index
     * into details, so an entry added, removed or moved here must be changed at the same index in
     * details. Both arrays hold 25 entries in the same order; if details were shorter, a tap on a
     * late title would throw ArrayIndexOutOfBoundsException.
     */
    public String[] titles = {
          "Installation of 50 PSI API 5L, Grade-B ERW M.S. Pipe line for supplying Titas Gas. 75 mm ND (88.90 mm O.D) M.S. pipe.\u00a0Considering 100 rft of pipe line",
            "Installation of 50 PSI API 5L, Grade-B ERW M.S. Pipe line for supplying",
            "Installation of 50 PSI API 5L, Grade-B ERW M.S. Pipe line for supplying Titas Gas 25 mm ND (33.40 mm O.D) M.S. pipe.\u00a0Considering 100 rft of pipe line",
            "Installation of 50 PSI API 5L, Grade-B ERW M.S. Pipe line for supplying",
            "Sand filling the trench with sand of F.M. 0.8",
            "Providing Butt welding joint to M.S. pipe: 75 mm ND (88.90 mm O.D.)LS=Tk.149.75", "Providing Butt welding joint to M.S. pipe: 50 mm ND (60.30 mm O.D.)LS=Tk.127.26",
            "Providing Butt welding joint to M.S. pipe: 25 mm ND (33.40 mm O.D.)LS=Tk.99.73",
            "Providing Butt welding joint to M.S. pipe: 20 mm ND (26.70 mm O.D.)LS=Tk.85.32",
            "Supplying different sizes Tee, Elbow, Reducer, Plug, Socket: 50 x 50 x 50 mm N.D. Tee CD 40\u00a0Considering 1 No. Tee",
            "Supplying different sizes Tee, Elbow, Reducer, Plug, Socket: 50 x 50 x 25 mm N.D. Tee CD 40",
            "Supplying different sizes Tee, Elbow, Reducer, Plug, Socket: 25 x 25 x 25 mm N.D. Tee CD 40",
            "Supplying different sizes Tee, Elbow, Reducer, Plug, Socket: 50 mm x 90o\u00a0mm Elbow",
            "Supplying different sizes Tee, Elbow, Reducer, Plug, Socket: 25 mm x 90o\u00a0mm Elbow\u00a0Considering 1 No. elbow",
            "Supplying different sizes Tee, Elbow, Reducer, Plug, Socket: 50 mm x 45o\u00a0mm Elbow",
            "Supplying different sizes Tee, Elbow, Reducer, Plug, Socket: 50 x 25 mm Reducer CD 40",
            "Supplying different sizes Tee, Elbow, Reducer, Plug, Socket: 20 mm Plug/Socket",
            "Supplying different sizes Tee, Elbow, Reducer, Plug, Socket: 50 x 20 mm Saddle\u00a0Considering 1 No. saddle",
            "Supplying different sizes Tee, Elbow, Reducer, Plug, Socket: 50 mm dia End Cap CD 40",
        "Supplying different sizes Tee, Elbow, Reducer, Plug, Socket: 25 mm dia End Cap CD 40",
            "Supplying different sizes Valve Tee, Service Tee: 50 x 50 x 50 mm N.D. Tee",
            "Supplying different sizes Valve Tee, Service Tee: 50 x 50 x 25 mm N.D.Tee CD 40\u00a0Considering 1 No. Tee",
            "Supplying different sizes Valve Tee, Service Tee: 25 x 25 x 25 mm Service Tee CD 40",
            "Supplying different sizes Valve Tee, Service Tee: 50 x 25 mm Service Tee CD 40",
            "Supplying & fitting-fixing in position different dia I/F all complete in all respect as per specification of Titas Gas T & D Co. Ltd." };

    /**
     * One cost sheet per title, each row rendered as one coloured line. The figures are plain text
     * and nothing in this class recomputes them, so changing one amount means editing every line
     * that depends on it. In the 75 mm weld sheet at index 5, 149.75 gives incidental and profit
     * of 14.98 each (10%), overhead 0.52 (3.5% of 14.98), total 180.23, VAT 11.50 (180.23 ×
     * 1.06383 × 6%), grand total 191.73, rounded to 192 in the last row.
     */
    public String[][] details = {{
            "Installation of 50 PSI API 5L, Grade-B ERW M.S. Pipe line for supplying Titas Gas. 75 mm ND (88.90 mm O.D) M.S. pipe.\u00a0Considering 100 rft of pipe line",
            "(a) Materials:",
            "1. Cost of pipe 100 rft @Tk. 312.94per rft=Tk.31,294.00", "2. Cost of tape: 4\" x 400'-0\" 1.0 roll @Tk. 6,159.23per roll=Tk.6,159.23", "3. Cost of primer 1.136 liter @Tk. 315.00per liter=Tk.357.84", "(b) Labour:",
            "1. Cutting trenchesTk. 2,958.33per % 0 cft\u00a0=Tk.\u00a01,331.25", "100'-0\" x 1'-6\" x 3'-0\"= 450.00 cft @Tk. 14.88per rft\u00a0=Tk.\u00a01,488.00",
            "2. Laying and back-filling in/c levelling the topTk. 9.75per rft=Tk.975", "surface with excavated earth 100 rft @",
            "3. Skilled labour for applying primer, wrapping the", "pipe with tap in/c scrapping 100 rft @",
            "4. Carrying from Titas Gas store to work side in/c loading & unloadingLS=Tk.480", "Sub - Total=Tk.42,085.32",
            "Incidental charges10.00%=Tk.4,208.53", "Profit10.00%=Tk.4,208.53", "Overhead3.50%=Tk.147.3", "Total=Tk.50,649.68",
            "Add VAT with adjustment factor1.063836.00%=Tk.3,232.96", "Grand Total=Tk.53,882.64",
            "Rate per rft=Tk.538.83", "Rate per rm=Tk.1,767.90", "Say,Tk. 1,768.00 per meter"},
            {
            "Installation of 50 PSI API 5L, Grade-B ERW M.S. Pipe line for supplying",
            "Titas Gas. 50 mm ND (60.30 mm O.D) M.S. pipe.",
            "Considering 100 rft of pipe line", "(a) Materials:",
            "1. Cost of pipe 100 rft @Tk. 205.00per rft=Tk.20,500.00", "2. Cost of tape: 2\" x 200'-0\" 3.0 roll @Tk. 1,168.55per roll=Tk.3,505.65",
            "3. Cost of primer 0.757 liter @Tk. 315.00per liter=Tk.238.46", "(b) Labour:",
            "(i) Cutting trenches:", "100'-0\" x 1'-6\" x 3'-0\"= 450.00 cft @Tk. 2,958.33per % 0 cft\u00a0=Tk.\u00a01,331.25",
            "2. Laying and back-filling in/c levelling the topTk. 14.88per rft\u00a0=Tk.\u00a01,488.00", "surface with excavated earth 100 rft @Tk. 9.75per rft=Tk.975",
            "3. Skilled labour for applying primer, wrapping the",
            "pipe with tap in/c scrapping 100 rft @", "4. Carrying from Titas Gas store to work side in/c loading & unloadingLS=Tk.480",
            "Sub - Total=Tk.28,518.36", "Incidental charges10.00%=Tk.2,851.84", "Profit10.00%=Tk.2,851.84",
            "Overhead3.50%=Tk.99.81", "Total=Tk.34,321.85", "Add VAT with adjustment factor1.063836.00%=Tk.2,190.76", "Grand Total=Tk.36,512.61",
            "Rate per rft=Tk.365.13", "Rate per rm=Tk.1,197.99", "Say,Tk. 1,198 .00 per meter"},
            {
            "Installation of 50 PSI API 5L, Grade-B ERW M.S. Pipe line for supplying Titas Gas 25 mm ND (33.40 mm O.D) M.S. pipe.\u00a0Considering 100 rft of pipe line",
            "(a) Materials:", "1. Cost of pipe 100 rft@Tk. 100.00per rft=Tk.10,000.00",
            "2. Cost of tape: 2\" x 200'-0\" 1.5 roll@Tk. 1,168.55per roll=Tk.1,752.83", "3. Cost of primer 0.65 liter@Tk. 315.00per liter=Tk.204.75",
            "(b) Labour:", "(i) Cutting trenches:", "100'-0\" x 1'-6\" x 3'-0\"= 450.00 cft@Tk. 2,958.33per % 0 cft\u00a0=Tk.\u00a01,331.25",
            "2. Laying and back-filling in/c levelling the top@Tk. 14.88per rft\u00a0=Tk.\u00a01,488.00",
            "surface with excavated earth 100 rft@Tk. 9.75per rft=Tk.975", "3. Skilled labour for applying primer, wrapping the",
            "pipe with tap in/c scrapping 100 rft", "4. Carrying from Titas Gas store to work side in/c loading & unloadingLS=Tk.480",
            "Sub - Total=Tk.16,231.83", "Incidental charges10.00%=Tk.1,623.18", "Profit10.00%=Tk.1,623.18",
            "Overhead3.50%=Tk.56.81", "Total=Tk.19,535.00", "Add VAT with adjustment factor1.063836.00%=Tk.1,246.92",
            "Grand Total=Tk.20,781.92", "Rate per rft=Tk.207.82", "Rate per rm=Tk.681.86",
            "Say,Tk. 682.00 per meter"},
            {
            "Installation of 50 PSI API 5L, Grade-B ERW M.S. Pipe line for supplying",
            "Titas Gas 20 mm ND (26.7 mm O.D) M.S. pipe.",
            "Considering 100 rft of pipe line", "(a) Materials:",
            "1. Cost of pipe 100 rft@Tk. 65.00per rft=Tk.6,500.00",
            "2. Cost of tape: 2\" x 200'-0\" 1.25 roll@Tk. 1,168.55per roll=Tk.1,460.69",
            "3. Cost of primer 0.57 liter@Tk. 315.00per liter=Tk.179.55", "(b) Labour:", "(i) Cutting trenches:",
            "100'-0\" x 1'-6\" x 3'-0\"= 450.00 cft@Tk. 2,958.33per % 0 cft\u00a0=Tk.\u00a01,331.25", "2. Laying and back-filling in/c levelling the top@Tk. 14.88per rft\u00a0=Tk.\u00a01,488.00",
            "surface with excavated earth 100 rft@Tk. 9.75per rft=Tk.975", "3. Skilled labour for applying primer, wrapping the pipe",
            "with tap in/c scrapping 100 rft", "4. Carrying from Titas Gas store to work side in/c loading & unloadingLS=Tk.480",
            "Sub - Total=Tk.12,414.49", "Incidental charges10.00%=Tk.1,241.45", "Profit10.00%=Tk.1,241.45",
            "Overhead3.50%=Tk.43.45", "Total=Tk.14,940.84", "Add VAT with adjustment factor1.063836.00%=Tk.953.67", "Grand Total=Tk.15,894.51",
            "Rate per rft=Tk.158.95", "Rate per rm=Tk.521.51", "Say,Tk. 522.00 per meter"},
            {
            "Sand filling the trench with sand of F.M. 0.8",
            "Considering: 100'-0\" x 1'-6\" x 1'-0\"= 150 cft@Tk. 900.00per % cft\u00a0=Tk. Tk.1,755.00", "1. Sand in/c 30% for compaction 195 cft@Tk. 320.00each=320",
            "2. Labour for watering, levelling", "& compaction etc. 1.00 no", "(c) Local carriage & sundriesLS=Tk.192",
            "Sub - Total=Tk.2,267.00", "Incidental charges 10.00%=Tk.226.7", "Profit 10.00%=Tk.226.7", "Overhead 3.50%=Tk.7.93",
            "Total=Tk.2,728.33", "Add VAT with adjustment factor1.06383 6.00%=Tk.174.15", "Grand Total=Tk.2,902.48",
            "Rate per cft.=Tk.19.35", "Rate per cum=Tk.683.35", "Say,Tk. 683 .00 per cum"},
            {
             "Providing Butt welding joint to M.S. pipe: 75 mm ND (88.90 mm O.D.)LS=Tk.149.75",
            "(a) Cost of welding as per Titas gas rate", "Incidental charges 10.00%=Tk.14.98",
            "Profit 10.00%=Tk.14.98", "Overhead 3.50%=Tk.0.52", "Total=Tk.180.23",
            "Add VAT with adjustment factor1.06383 6.00%=Tk.11.5", "Grand Total=Tk.191.73",
            "Say,Tk. 192 .00 per joint"},
            {
            "Providing Butt welding joint to M.S. pipe: 50 mm ND (60.30 mm O.D.)LS=Tk.127.26",
            "(a) Cost of welding as per Titas Gas rate", "Incidental charges 10.00%=Tk.12.73",
            "Profit 10.00%=Tk.12.73", "Overhead 3.50%=Tk.0.45", "Total=Tk.153.17",
            "Add VAT with adjustment factor1.06383 6.00%=Tk.9.78", "Grand Total=Tk.162.95",
            "Say,Tk. 163 .00 per joint"},
            {
            "Providing Butt welding joint to M.S. pipe: 25 mm ND (33.40 mm O.D.)LS=Tk.99.73",
            "(a) Cost of welding as per Titas Gas rate", "Incidental charges 10.00%=Tk.9.97",
            "Profit 10.00%=Tk.9.97", "Overhead 3.50%=Tk.0.35", "Total=Tk.120.02",
            "Add VAT with adjustment factor1.06383 6.00%=Tk.7.66", "Grand Total=Tk.127.68",
            "Say,Tk. 128 .00 per joint"},
            {
            "Providing Butt welding joint to M.S. pipe: 20 mm ND (26.70 mm O.D.)LS=Tk.85.32",
            "(a) Cost of welding as per Titas Gas rate", "Incidental charges 10.00%=Tk.8.53",
            "Profit 10.00%=Tk.8.53", "Overhead 3.50%=Tk.0.3", "Total=Tk.102.68",
            "Add VAT with adjustment factor1.06383 6.00%=Tk.6.55", "Grand Total=Tk.109.23",
            "Say,Tk. 109 .00 per joint"},
            {
            "Supplying different sizes Tee, Elbow, Reducer, Plug, Socket: 50 x 50 x 50 mm N.D. Tee CD 40\u00a0Considering 1 No. Tee",
            "1. Equal Tee (as per Titas Gas rate)=Tk.231.55", "2. Carrying charge LS=Tk.5", "Sub - Total=Tk.236.55",
            "Incidental charges 10.00%=Tk.23.66", "Profit 10.00%=Tk.23.66", "Overhead 3.50%=Tk.0.83",
            "Total=Tk.284.7", "Add VAT with adjustment factor 1.06383 6.00%=Tk.18.17", "Grand Total=Tk.302.87",
            "Say, Tk. 303 .00 each"},
            {
            "Supplying different sizes Tee, Elbow, Reducer, Plug, Socket: 50 x 50 x 25 mm N.D. Tee CD 40",
            "Considering 1 No. Tee=Tk.258.3", "1. Reducing Tee (as per Titas Gas rate)", "2. Carrying charge LS=Tk.5",
            "Sub - Total=Tk.263.3", "Incidental charges 10.00%=Tk.26.33", "Profit 10.00%=Tk.26.33", "Overhead 3.50%=Tk.0.92",
            "Total=Tk.316.88", "Add VAT with adjustment factor 1.06383 6.00%=Tk.20.23", "Grand Total=Tk.337.11",
            "Say, Tk. 337 .00 each"},
            {
            "Supplying different sizes Tee, Elbow, Reducer, Plug, Socket: 25 x 25 x 25 mm N.D. Tee CD 40",
            "Considering 1 No. Tee=Tk.146.76", "1. Equal Tee (as per Titas Gas rate)", "2. Carrying charge LS=Tk.16",
            "Sub - Total=Tk.162.76", "Incidental charges 10.00%=Tk.16.28", "Profit 10.00%=Tk.16.28", "Overhead 3.50%=Tk.0.57",
            "Total=Tk.195.89", "Add VAT with adjustment factor 1.06383 6.00%=Tk.12.5", "Grand Total=Tk.208.39",
            "Say, Tk. 208 .00 each"},
            {
            "Supplying different sizes Tee, Elbow, Reducer, Plug, Socket: 50 mm x 90o\u00a0mm Elbow",
            "Considering 1 No. elbow=Tk.172.43", "1. Elbow (as per Titas Gas rate)", "2. Carrying charge LS=Tk.16",
            "Sub - Total=Tk.188.43", "Incidental charges 10.00%=Tk.18.84", "Profit 10.00%=Tk.18.84", "Overhead 3.50%=Tk.0.66",
            "Total=Tk.226.77", "Add VAT with adjustment factor 1.06383 6.00%=Tk.14.47", "Grand Total=Tk.241.24",
            "Say, Tk. 241 .00 each"},
            {
            "Supplying different sizes Tee, Elbow, Reducer, Plug, Socket: 25 mm x 90o\u00a0mm Elbow\u00a0Considering 1 No. elbow",
            "1. Elbow (as per Titas Gas rate)=Tk.52.77", "2. Carrying chargeLS=Tk.16", "Sub - Total=Tk.68.77",
            "Incidental charges 10.00%=Tk.6.88", "Profit 10.00%=Tk.6.88", "Overhead 3.50%=Tk.0.24", "Total=Tk.82.77",
            "Add VAT with adjustment factor1.06383 6.00%=Tk.5.28", "Grand Total=Tk.88.05",
            "Say,Tk. 88 .00 each"},
            {
            "Supplying different sizes Tee, Elbow, Reducer, Plug, Socket: 50 mm x 45o\u00a0mm Elbow",
            "Considering 1 No. elbow=Tk.74.36", "1. Elbow (as per Titas Gas rate)", "2. Carrying chargeLS=Tk.16",
            "Sub - Total=Tk.90.36", "Incidental charges 10.00%=Tk.9.04", "Profit 10.00%=Tk.9.04", "Overhead 3.50%=Tk.0.32",
            "Total=Tk.108.76", "Add VAT with adjustment factor1.06383 6.00%=Tk.6.94", "Grand Total=Tk.115.7",
            "Say,Tk. 116 .00 each"},
            {
            "Supplying different sizes Tee, Elbow, Reducer, Plug, Socket: 50 x 25 mm Reducer CD 40",
            "Considering 1 No. reducer=Tk.82.44", "1. Reducer (as per Titas Gas rate)", "2. Carrying chargeLS=Tk.16",
            "Sub - Total=Tk.98.44", "Incidental charges 10.00%=Tk.9.84", "Profit 10.00%=Tk.9.84", "Overhead 3.50%=Tk.0.34",
            "Total=Tk.118.46", "Add VAT with adjustment factor1.06383 6.00%=Tk.7.56", "Grand Total=Tk.126.02",
            "Say,Tk. 126 .00 each"},
            {
            "Supplying different sizes Tee, Elbow, Reducer, Plug, Socket: 20 mm Plug/Socket",
            "Considering 1 No. plug/socket=Tk.260", "1. Plug/socket (as per Titas Gas rate)", "2. Carrying chargeLS=Tk.16",
            "Sub - Total=Tk.276", "Incidental charges 10.00%=Tk.27.6", "Profit 10.00%=Tk.27.6", "Overhead 3.50%=Tk.0.97",
            "Total=Tk.332.17", "Add VAT with adjustment factor1.06383 6.00%=Tk.21.2", "Grand Total=Tk.353.37",
            "Say,Tk. 353 .00 each"},
            {
            "Supplying different sizes Tee, Elbow, Reducer, Plug, Socket: 50 x 20 mm Saddle\u00a0Considering 1 No. saddle",
            "1. Saddle (as per Titas Gas rate)=Tk.199.17", "2. Carrying chargeLS=Tk.16", "Sub - Total=Tk.215.17",
            "Incidental charges 10.00%=Tk.21.52", "Profit 10.00%=Tk.21.52", "Overhead 3.50%=Tk.0.75", "Total=Tk.258.96",
            "Add VAT with adjustment factor1.06383 6.00%=Tk.16.53", "Grand Total=Tk.275.49",
            "Say, Tk.275 .00 each"},
            {
            "Supplying different sizes Tee, Elbow, Reducer, Plug, Socket: 50 mm dia End Cap CD 40",
            "Considering 1 No. end cap=Tk.64.26", "1. End cap (as per Titas Gas rate)", "2. Carrying chargeLS=Tk.16",
            "Sub - Total=Tk.80.26", "Incidental charges 10.00%=Tk.8.03", "Profit 10.00%=Tk.8.03", "Overhead 3.50%=Tk.0.28",
            "Total=Tk.96.6", "Add VAT with adjustment factor1.06383 6.00%=Tk.6.17", "Grand Total=Tk.102.77",
            "Say, Tk.103 .00 each"},
        {
        "Supplying different sizes Tee, Elbow, Reducer, Plug, Socket: 25 mm dia End Cap CD 40",
        "Considering 1 No. end cap=Tk.40.39", "1. End cap (as per Titas Gas rate)", "2. Carrying chargeLS=Tk.16",
        "Sub - Total=Tk.56.39", "Incidental charges 10.00%=Tk.5.64", "Profit 10.00%=Tk.5.64", "Overhead 3.50%=Tk.0.2",
        "Total=Tk.67.87", "Add VAT with adjustment factor1.06383 6.00%=Tk.4.33", "Grand Total=Tk.72.2",
        "Say, Tk.72 .00 each"},
            {
            "Supplying different sizes Valve Tee, Service Tee: 50 x 50 x 50 mm N.D. Tee",
            "Considering 1 No. equal Tee=Tk.16,191.07", "1. Equal Tee (as per Titas Gas rate)",
            "2. Carrying, welding & fitting-fixingLS=Tk.2,560.00", "Sub - Total=Tk.18,751.07", "Incidental charges 10.00%=Tk.1,875.11",
            "Profit 10.00%=Tk.1,875.11", "Overhead 3.50%=Tk.65.63", "Total=Tk.22,566.92", "Add VAT with adjustment factor1.06383 6.00%=Tk.1,440.44",
            "Grand Total=Tk.24,007.36", "Say, Tk.24,007 .00 each"},
            {
            "Supplying different sizes Valve Tee, Service Tee: 50 x 50 x 25 mm N.D.Tee CD 40\u00a0Considering 1 No. Tee",
            "1. Tee (as per Titas Gas rate)=Tk.258.3", "2. Carrying, welding & fitting-fixingLS=Tk.2,240.00",
            "Sub - Total=Tk.2,498.30", "Incidental charges10.00%=Tk.249.83", "Profit10.00%=Tk.249.83",
            "Overhead3.50%=Tk.8.74", "Total=Tk.3,006.70", "Add VAT with adjustment factor1.063836.00%=Tk.191.92",
            "Grand Total=Tk.3,198.62", "Say,Tk. 3,199 .00 each"},
            {
            "Supplying different sizes Valve Tee, Service Tee: 25 x 25 x 25 mm Service Tee CD 40",
            "Considering 1 No. Tee=Tk.1,728.83", "1. Service Tee (as per Titas Gas rate)",
            "2. Carrying, welding & fitting-fixingLS=Tk.1,600.00", "Sub - Total=Tk.3,328.83",
            "Incidental charges10.00%=Tk.332.88", "Profit10.00%=Tk.332.88", "Overhead3.50%=Tk.11.65",
            "Total=Tk.4,006.24", "Add VAT with adjustment factor1.063836.00%=Tk.255.72", "Grand Total=Tk.4,261.96",
            "Say,Tk. 4,262 .00 each"},
            {
            "Supplying different sizes Valve Tee, Service Tee: 50 x 25 mm Service Tee CD 40",
            "Considering 1 No. Tee=Tk.3,240.01", "1. Service Tee (as per Titas Gas rate)",
            "2. Carrying, welding & fitting-fixingLS=Tk.1,280.00", "Sub - Total=Tk.4,520.01",
            "Incidental charges10.00%=Tk.452", "Profit10.00%=Tk.452", "Overhead3.50%=Tk.15.82",
            "Total=Tk.5,439.83", "Add VAT with adjustment factor1.063836.00%=Tk.347.22", "Grand Total=Tk.5,787.05",
            "Say,Tk. 5,787 .00 each"},
        {
        "Supplying & fitting-fixing in position different dia I/F all complete in all respect as per specification of Titas Gas T & D Co. Ltd.",
        "Considering 1 No.Tk. 1,914.93each=Tk.1,914.93", "(a) 50 mm dia insulation kits 1 no @",
        "2. 50 mm flange W/N 150 R/F 2 nos @Tk. 786.95each\u00a0=Tk. Tk.1,573.90", "3. 5/8\" x 3\" long nut-boltTk. 74.18each=296.72",
        "with washer 4 nos @", "4. Carrying, welding & fitting-fixingLS=Tk.1,920.00",
        "Sub - Total=Tk.5,705.55", "Incidental charges10.00%=Tk.570.56", "Profit10.00%=Tk.570.56",
        "Overhead3.50%=Tk.19.97", "Total=Tk.6,866.64", "Add VAT with adjustment factor1.063836.00%=Tk.438.3",
        "Grand Total=Tk.7,304.94", "Say,Tk. 7,305 .00 each"}

    };
    /**
     * Position of the last tapped entry, boxed so it is null until the first tap. The handler
     * assigns it before any intValue() call, so the unboxing inside the handler never sees null.
     */
    public Integer selectedIndex;

    /**
     * Sets up the screen in a fixed order: record the visit in preferences, inflate the layout,
     * then look up views and wire the list. findViewById only finds views after setContentView has
     * run.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The framework requires super.onCreate to be called from an override; an Activity that
        // skips it fails with an exception when it starts.
        super.onCreate(savedInstanceState);


        // Inflates the layout that holds the list and the WebView used below. The later lookups of
        // R.id.mobile_list and R.id.formulaLayout would return null if they ran before this line.
        setContentView(R.layout.pwd);

        // Shows the up arrow in the action bar; taps on it arrive in onOptionsItemSelected with
        // the id android.R.id.home.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Fixed text shown in the action bar for this screen, independent of which item is later
        // tapped.
        setTitle("Chapter 28");

        // Private preferences file named "xutility"; the updated recent list is stored in it under
        // the key "recentarray".
        SharedPreferences xUtilPreferences = getSharedPreferences("xutility", MODE_PRIVATE);
        SharedPreferences.Editor editor = xUtilPreferences.edit();
        // The starting activity passes the current recent list as the "recentlist" extra.
        // getStringExtra returns null when that extra is absent, and the value is handed to the
        // helper as is.
        String originalString = getIntent().getStringExtra("recentlist");
        // Label under which this screen is recorded in the recent list; it differs from the action
        // bar title set above.
        String newEntry = "GAS CONNECTION WORKS";
        // The helper combines the incoming list with this screen's label, and its return value is
        // exactly what gets stored.
        String recentArray = RecentListHelper.addToRecent( originalString, newEntry);

        // The value is only staged in the editor; nothing reaches the preferences file until
        // commit runs.
        editor.putString("recentarray", recentArray);
        // commit writes synchronously and returns only when done, so the stored list is updated
        // before the rest of the screen is built; apply would queue the write in the background
        // instead.
        editor.commit();

        findViewById(R.id.brick_group);

        // The view with this id must be a WebView, or the cast throws ClassCastException.
        formulaView = (WebView) findViewById(R.id.formulaLayout);

        LayoutInflater.from(this).inflate(R.layout.activity_alert, null);
        // The three-argument ArrayAdapter constructor uses R.layout.activity_listview as each row
        // and puts each title's text into it, which requires that layout's root to be a TextView.
        // Row positions match indexes into titles one for one.
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, R.layout.activity_listview, titles);

        // Declared final so the anonymous click listener below can refer to it and hide it.
        final ListView listView = (ListView) findViewById(R.id.mobile_list);
        // With 25 titles, the valid tap positions are 0 to 24, matching the 25 sheets in details.
        listView.setAdapter(adapter);
        // All page building happens in this listener; nothing is rendered in the WebView until an
        // item is tapped.
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            // Runs on the UI thread for each tap. position is the index used for both titles and
            // details, and the handler reads it back through the field.
            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
                // Hides the list so the sheet takes its place. No code in this activity makes the
                // list visible again, so leaving the sheet means leaving the activity.
                listView.setVisibility(View.GONE);
                // Stores the tapped position in the field; every later lookup in this handler goes
                // through selectedIndex rather than position.
                selectedIndex = position;
                // The heading is built from the clicked title. Each detail row is then appended to
                // content, so content holds the whole body once the loop ends.
                String content = FormulaHelper.appendAll(FormulaHelper.newBuilder("<h3>"), titles[selectedIndex.intValue()], "</h3>");
                // Loaded again on each tap. The array needs at least two entries, since each row
                // indexes it with i % 2.
                String colors[] = getResources().getStringArray(R.array.result_color);
                // One row per detail line, alternating the two background colours
                for (int i = 0; i<details[selectedIndex.intValue()].length;i++) {
                    // Each row opens a div whose inline background-color comes from colors[i % 2].
                    // With the 9-row weld sheet at index 5, i runs 0 to 8, so rows alternate 0, 1,
                    // 0 and the first and last rows both get colors[0].
                    StringBuilder row = FormulaHelper.builderWith(content, "<div class='full-width' style='background-color:")
                            .append(colors[(i % 2)]).append("'>");
                    // The detail text is closed inside the row's div and the result replaces
                    // content. Each pass therefore builds on the previous rows, and the order on
                    // the page follows the order in details.
                    content = FormulaHelper.appendAll(row, details[selectedIndex.intValue()][i], "</div>");
                }

                // Made visible only once the whole body has been built, just before the page is
                // loaded into it.
                formulaView.setVisibility(View.VISIBLE);
                // The inline .full-width rule stretches each row div across the page. The UTF-8
                // encoding is given so the non-ASCII non-breaking spaces in the text
                // are read as UTF-8.
                formulaView.loadDataWithBaseURL("file:///android_asset/", FormulaHelper.concat("<html><head><style>\n.full-width {\n    left: 0;\n    width: 100%;\n    z-index: 100;\n}</style><link rel='stylesheet' href='xutility.css'></head><body>", content, "</body>"), "text/html", "UTF-8", null);


            }
        });

    }

    /**
     * Handles action bar item clicks; the up arrow enabled in onCreate is the only case treated
     * here.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // Closes the activity, returning to whatever screen started it, rather than
                // restoring the hidden list.
                finish();
                // Returning true marks the event as consumed so it is not passed to the default
                // handling.
                return true;
        }

        // Any other item id falls through to the superclass, which decides whether it is handled.
        return super.onOptionsItemSelected(item);
    }
}
